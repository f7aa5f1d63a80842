/*
 * Handles the server's reply to a payment order request and, on success, hands the order to the
 * payment plugin. On status 200 it copies the order fields from "result" into a string map and
 * fixes pay_mode to "1". It then binds the listener's charge and root views into PaymentManager
 * and starts the plugin with PaymentManager's shared result listener. Any other status toasts the
 * server's "msg"; an unsuccessful response or a network failure toasts a generic order failure.
 */
package com.book.search.goodsearchbook.utils;

import com.orhanobut.logger.Logger;
import com.google.gson.JsonObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PayOrderCallback implements Callback<JsonObject> {
    final HftWechatPayClickListener params;

    PayOrderCallback(HftWechatPayClickListener params) {
        this.params = params;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response != null&&response.isSuccessful()) {
            JsonObject responseAsJson = response.body();
            int status = responseAsJson.get("status").getAsInt();
            if (status == 200) {
                JsonObject result = responseAsJson.get("result").getAsJsonObject();
                // Each key is copied under the server's own field name as a string, and every
                // listed key must be present in result, since getAsString is called on each
                // lookup.
                HashMap extras = new HashMap<>();
                extras.put("app_id", result.get("app_id").getAsString());
                extras.put("hannels_id", result.get("hannels_id").getAsString());
                extras.put("total_key", result.get("total_key").getAsString());
                extras.put("pay_mode", "1");
                extras.put("order_id", result.get("order_id").getAsString());
                extras.put("pay_amt", result.get("pay_amt").getAsString());
                extras.put("notify_url", result.get("notify_url").getAsString());
                extras.put("goods_name", result.get("goods_name").getAsString());
                extras.put("goods_note", result.get("goods_note").getAsString());
                extras.put("extends_info", result.get("extends_info").getAsString());
                extras.put("theme_color", result.get("theme_color").getAsString());
                extras.put("return_url", result.get("return_url").getAsString());
                // The views are bound before the plugin starts so that PaymentResultListener can
                // show or hide them when a success result comes back.
                PaymentManager.getInstance().bindViews(params.chargeView,params.rootView);
                // The listener comes from PaymentManager.init; until init has run,
                // getPaymentPlugin returns the static field's default of null.
                com.hftpay.plugin.a_2.a().a(params.activity, extras,
                        PaymentManager.getInstance().getPaymentPlugin());
            } else {
                Logger.d(response.body().get("msg").getAsString());
                ToastUtils.showStyledToast(params.activity, response.body().get("msg").getAsString());
            }

        } else {
            Logger.d("下订单失败");
            ToastUtils.showStyledToast(params.activity, "下订单失败");
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Logger.d(t.toString());
        ToastUtils.showStyledToast(params.activity, "下订单失败");
    }
}
