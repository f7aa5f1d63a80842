/*
 * Applies the server's price quote for a chosen option to the sheet's views. The wait view shown
 * by PriceItemClickListener is hidden on every outcome. A successful reply then fills the paid and
 * original prices, both balances and the cached balance, and sets the submit mode. Status 200
 * hides the tip and shows the buy label; any other status shows msg and the recharge label.
 */
package com.book.search.goodsearchbook.utils;

import android.graphics.Paint;
import android.view.View;

import com.google.gson.JsonObject;

class PriceCallback implements retrofit2.Callback<JsonObject> {

    final PriceItemClickListener pc;

    PriceCallback(PriceItemClickListener pc) {
        this.pc = pc;
    }

    @Override
    public void onResponse(retrofit2.Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
        if (pc.waitView.getVisibility() == View.VISIBLE) {
            pc.waitView.setVisibility(View.GONE);
        }

        if (response != null && response.isSuccessful()) {
            com.orhanobut.logger.Logger.d(response.body().toString());
            JsonObject object = response.body();
            int status = object.get("status").getAsInt();
            // realprice fills both the total and the per-chapter price; orginprice, as spelled in
            // the reply, goes to the struck-through original price.
            pc.totalprice.setText(object.get("realprice").getAsInt() + "乐币");

            pc.oldfee.setText("原价:" + object.get("orginprice").getAsInt() + "乐币");
            pc.oldfee.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            pc.price_tv.setText(object.get("realprice").getAsInt() + "乐币");

            pc.user_amount.setText(object.get("amount").getAsInt() + "乐币");
            pc.user_ticket.setText(object.get("ticket").getAsInt() + "书券");

            int amount = object.get("amount").getAsInt();
            int ticket = object.get("ticket").getAsInt();
            BuyChapterDialog.updateCachedAmount(pc.activity, amount, ticket);

            // BuySubmitClickListener reads this label to choose between buying and opening the
            // recharge panel.
            if (status == 200) {
                pc.tip_view.setVisibility(View.INVISIBLE);
                pc.submit_btn.setText("购买");
            } else {
                pc.tip_view.setVisibility(View.VISIBLE);
                pc.tip_tv.setText(object.get("msg").getAsString());
                pc.submit_btn.setText("充值");
            }
        } else {
            ToastUtils.showStyledToast(pc.activity, "请求失败");

        }
    }

    @Override
    public void onFailure(retrofit2.Call<JsonObject> call, Throwable t) {
        if (pc.waitView.getVisibility() == View.VISIBLE) {
            pc.waitView.setVisibility(View.GONE);
        }
        ToastUtils.showStyledToast(pc.activity, "请求失败");

        com.orhanobut.logger.Logger.d(t.toString());
    }
}
