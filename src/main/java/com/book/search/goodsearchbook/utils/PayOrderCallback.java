package com.book.search.goodsearchbook.utils;

import com.b.a.e_2;
import com.google.gson.JsonObject;

import java.util.HashMap;

import e.b_2;
import e.d_2;
import e.u;

/**
 * Handles the order response for the hftpay plugin. On status 200 it copies the order fields into
 * the plugin's extras and launches payment.
 */
class PayOrderCallback implements d_2<JsonObject> {
    final HftPayClickListener2 params;

    PayOrderCallback(HftPayClickListener2 params) {
        this.params = params;
    }

    @Override
    public void a(b_2<JsonObject> call, u<JsonObject> response) {
        // A null response or an HTTP failure shows the generic order-failure toast.
        if (response != null&&response.a()) {
            JsonObject responseAsJson = response.b();
            int status = responseAsJson.get("status").getAsInt();
            if (status == 200) {
                JsonObject result = responseAsJson.get("result").getAsJsonObject();
                HashMap extras = new HashMap<>();
                // Every listed result field must be present. A missing one makes get() return
                // null, and the read throws.
                extras.put("app_id", result.get("app_id").getAsString());
                extras.put("hannels_id", result.get("hannels_id").getAsString());
                extras.put("total_key", result.get("total_key").getAsString());
                // pay_mode is fixed to "1" rather than taken from the response.
                extras.put("pay_mode", "1");
                extras.put("order_id", result.get("order_id").getAsString());
                extras.put("pay_amt", result.get("pay_amt").getAsString());
                extras.put("notify_url", result.get("notify_url").getAsString());
                extras.put("goods_name", result.get("goods_name").getAsString());
                extras.put("goods_note", result.get("goods_note").getAsString());
                extras.put("extends_info", result.get("extends_info").getAsString());
                extras.put("theme_color", result.get("theme_color").getAsString());
                extras.put("return_url", result.get("return_url").getAsString());
                // Views are bound before launch so the result listener can update them when
                // payment finishes.
                PaymentManager.getInstance().bindViews(params.chargeView,params.rootView);
                com.hftpay.plugin.a_2.a().a(params.activity, extras,
                        PaymentManager.getInstance().getPaymentPlugin());
            } else {
                // Any status other than 200 shows the server's msg to the user.
                e_2.a(response.b().get("msg").getAsString());
                ToastUtils.showStyledToast(params.activity, response.b().get("msg").getAsString());
            }

        } else {
            e_2.a("下订单失败");
            ToastUtils.showStyledToast(params.activity, "下订单失败");
        }
    }

    @Override
    public void a(b_2<JsonObject> call, Throwable t) {
        e_2.a(t.toString());
        ToastUtils.showStyledToast(params.activity, "下订单失败");
    }
}
