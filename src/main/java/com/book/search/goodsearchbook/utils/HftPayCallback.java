/*
 * Takes the server's order for a top-up. On body status 200 it copies the payment fields from
 * result into a map and fixes pay_mode to "2". It then binds the dialog's info and charge views to
 * PaymentManager and passes the map and the manager's payment plugin to com.hftpay.plugin.a_2. Any
 * other status logs and toasts the server's msg; a non-2xx reply or a failure toasts an order
 * error.
 */
package com.book.search.goodsearchbook.utils;

import com.google.gson.JsonObject;

import java.util.HashMap;

class HftPayCallback implements retrofit2.Callback<JsonObject>{

    final HftPayClickListener bcd;

    HftPayCallback(HftPayClickListener bcd) {
        this.bcd = bcd;
    }

    @Override
    public void onResponse(retrofit2.Call<JsonObject> call, retrofit2.Response<JsonObject> response) {

        if (response != null && response.isSuccessful()) {
            JsonObject body = response.body();
            int status = body.get("status").getAsInt();
            if (status == 200) {
                // Every key read below must be present in result, because each get is dereferenced
                // directly.
                JsonObject result = body.get("result").getAsJsonObject();
                HashMap<String, Object> map = new HashMap<>();
                map.put("app_id", result.get("app_id").getAsString());
                map.put("hannels_id", result.get("hannels_id").getAsString());
                map.put("total_key", result.get("total_key").getAsString());
                map.put("pay_mode", "2");
                map.put("order_id", result.get("order_id").getAsString());
                map.put("pay_amt", result.get("pay_amt").getAsString());
                map.put("notify_url", result.get("notify_url").getAsString());
                map.put("goods_name", result.get("goods_name").getAsString());
                map.put("goods_note", result.get("goods_note").getAsString());
                map.put("extends_info", result.get("extends_info").getAsString());
                map.put("theme_color", result.get("theme_color").getAsString());
                map.put("return_url", result.get("return_url").getAsString());
                // Binding runs before the hand-off, so the manager already holds both views when
                // the map is passed on.
                PaymentManager.getInstance().bindViews(bcd.dbiv, bcd.dbcv);
                com.hftpay.plugin.a_2.a().a(bcd.activity, map, PaymentManager.getInstance().getPaymentPlugin());
            } else {
                com.orhanobut.logger.Logger.d(response.body().get("msg").getAsString());
                ToastUtils.showStyledToast(bcd.activity, response.body().get("msg").getAsString());
            }
        } else {
            com.orhanobut.logger.Logger.d("下订单失败");
            ToastUtils.showStyledToast(bcd.activity, "下订单失败");

        }
    }

    @Override
    public void onFailure(retrofit2.Call<JsonObject> call, Throwable t) {
        com.orhanobut.logger.Logger.d(t.toString());
        ToastUtils.showStyledToast(bcd.activity, "下订单失败");
    }
}
