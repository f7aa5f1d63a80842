/*
 * Turns a server order into a payment. On a status-200 reply it copies eleven fields from result
 * into a string map and adds the pay mode fixed when the callback was built. It then starts the
 * hftpay plugin with the recharge center and its payCallback. A non-200 status shows the server's
 * msg; any other failure shows a generic order-failed toast.
 */
package com.book.search.goodsearchbook.activity;

import com.book.search.goodsearchbook.utils.ToastUtils;
import com.google.gson.JsonObject;

import java.util.HashMap;

class RechargeOrderCallback implements retrofit2.Callback<JsonObject> {
    final ActivityRechargeCenter center;
    final String payMode;
    RechargeOrderCallback(ActivityRechargeCenter center, String payMode) {
        this.center = center;
        this.payMode = payMode;
    }
    @Override
    public void onResponse(retrofit2.Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
        if (response != null && response.isSuccessful()) {
            JsonObject o = response.body();
            if (o.get("status").getAsInt() == 200) {
                JsonObject result = o.get("result").getAsJsonObject();
                HashMap<String, String> mParams = new HashMap<>();
                // Every key read here is required: a missing key makes get return null, the
                // getAsString call then throws, and the payment never starts.
                mParams.put("app_id", result.get("app_id").getAsString());
                mParams.put("hannels_id", result.get("hannels_id").getAsString());
                mParams.put("total_key", result.get("total_key").getAsString());
                // pay_mode is the only one of the twelve entries not taken from the reply; it
                // comes from the constructor, so the same reply handling serves whichever mode the
                // caller chose.
                mParams.put("pay_mode", payMode);
                mParams.put("order_id", result.get("order_id").getAsString());
                mParams.put("pay_amt", result.get("pay_amt").getAsString());
                mParams.put("notify_url", result.get("notify_url").getAsString());
                mParams.put("goods_name", result.get("goods_name").getAsString());
                mParams.put("goods_note", result.get("goods_note").getAsString());
                mParams.put("extends_info", result.get("extends_info").getAsString());
                mParams.put("theme_color", result.get("theme_color").getAsString());
                mParams.put("return_url", result.get("return_url").getAsString());
                // The plugin reports its outcome through center.payCallback, so success, failure
                // and cancel are handled there, not in this class.
                com.hftpay.plugin.a_2.a().a(center, mParams, center.payCallback);
            } else {
                // On a non-200 status, the server's msg text is logged and shown exactly as
                // received.
                com.orhanobut.logger.Logger.d(response.body().get("msg").getAsString());
                ToastUtils.showStyledToast(center, response.body().get("msg").getAsString());
            }
        } else {
            // This runs when response is null or response.isSuccessful() is false.
            com.orhanobut.logger.Logger.d("下订单失败");
            ToastUtils.showStyledToast(center, "下订单失败");
        }

    }
    @Override
    public void onFailure(retrofit2.Call<JsonObject> call, Throwable t) {
        com.orhanobut.logger.Logger.d(t.toString());
        ToastUtils.showStyledToast(center, "下订单失败");
    }
}
