/*
 * Handles the reply to the direct chapter purchase that BuyChapterDialog.startBuy sends when the
 * balance already covers the fee. Any amount and ticket in the body refresh the cached user info
 * first. The body status then picks the toast, and only 200 reports 1 to the dialog's listener.
 * Unlike BuySubmitCallback, it dismisses no sheet.
 */
package com.book.search.goodsearchbook.utils;

import com.google.gson.JsonObject;

class BuyChapterCallback implements retrofit2.Callback<JsonObject>{
    final BuyChapterDialog bcd;
    BuyChapterCallback(BuyChapterDialog bcd){
        this.bcd = bcd;
    }
    @Override
    public void onResponse(retrofit2.Call<JsonObject> call, retrofit2.Response<JsonObject> response) {

        if (response != null && response.isSuccessful()) {
            com.orhanobut.logger.Logger.d(response.body().toString());
            JsonObject object = response.body();
            int status = object.get("status").getAsInt();
            // A missing or non-numeric amount or ticket is swallowed here, so the status toast
            // below still shows.
            try {
                int amount = object.get("amount").getAsInt();
                int ticket = object.get("ticket").getAsInt();
                BuyChapterDialog.updateCachedAmount(bcd.activity, amount, ticket);
            } catch (Exception ee) {
            }
            if (status == 200) {
                ToastUtils.showStyledToast(bcd.activity, "购买成功");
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
