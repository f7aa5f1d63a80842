/*
 * Handles the reply to a purchase sent from the sheet's submit button. The cached balance is
 * refreshed from amount and ticket when both are present. Status 200 then toasts success, closes
 * the bottom sheet and reports 1 to the listener; 400 toasts a low balance and any other status
 * toasts a retry message. A non-2xx reply or a transport failure toasts a request error.
 */
package com.book.search.goodsearchbook.utils;

import com.google.gson.JsonObject;

class BuySubmitCallback implements retrofit2.Callback<JsonObject> {
    /**
     * Reaches the dialog, the activity and the result listener through the click listener that
     * sent the request.
     */
    final BuySubmitClickListener bcd;

    BuySubmitCallback(BuySubmitClickListener bcd) {
        this.bcd = bcd;
    }

    @Override
    public void onResponse(retrofit2.Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
        if (response != null && response.isSuccessful()) {
            com.orhanobut.logger.Logger.d(response.body().toString());
            JsonObject object = response.body();
            int status = object.get("status").getAsInt();
            try {
                int amount = object.get("amount").getAsInt();
                int ticket = object.get("ticket").getAsInt();
                BuyChapterDialog.updateCachedAmount(bcd.activity, amount, ticket);
            } catch (Exception ee) {
            }

            if (status == 200) {
                ToastUtils.showStyledToast(bcd.activity, "购买成功");
                bcd.bcd.dialog.dismiss();
                if (bcd.listener != null) {
                    bcd.listener.onResult(1);
                }
            } else if (status == 400) {
                ToastUtils.showStyledToast(bcd.activity, "用户余额不足.");

            } else {
                ToastUtils.showStyledToast(bcd.activity, "购买失败，请重试.");

            }
        } else {
            ToastUtils.showStyledToast(bcd.activity, "请求失败");

        }
    }

    @Override
    public void onFailure(retrofit2.Call<JsonObject> call, Throwable t) {
        ToastUtils.showStyledToast(bcd.activity, "请求失败");
        com.orhanobut.logger.Logger.d(t.toString());
    }
}
