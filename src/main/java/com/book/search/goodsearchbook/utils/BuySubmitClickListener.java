/*
 * Drives the sheet's submit button, whose label acts as its mode. showDialog and PriceCallback set
 * that label. When it reads the buy label, a click posts a purchase for the chapter at the price
 * option selected in ChapterPriceAdapter; otherwise it reveals the recharge panel.
 */
package com.book.search.goodsearchbook.utils;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.book.search.goodsearchbook.adapter.ChapterPriceAdapter;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

class BuySubmitClickListener implements View.OnClickListener{

    BuySubmitClickListener(BuyChapterDialog bcd, Button submit_btn, long chapterid, ChapterPriceAdapter adapter, Activity activity,
                           BuyChapterDialog.ResultCallback l, View charge){
        this.bcd = bcd; this.submit_btn = submit_btn;this.chapterid = chapterid;this.adapter = adapter;this.activity = activity;
        this.listener = l;this.dialog_buy_charge_view = charge;
    }

    final BuyChapterDialog bcd;
    final Button submit_btn;
    final long chapterid;
    final ChapterPriceAdapter adapter;
    final Activity activity;
    final BuyChapterDialog.ResultCallback listener;
    final View dialog_buy_charge_view;

    @Override
    public void onClick(View v) {
        // The label must match the literal set in showDialog and PriceCallback exactly; any other
        // text, such as the recharge label, falls through to the recharge panel.
        if (submit_btn.getText().equals("购买")) {
            HashMap<String, Object> map = new HashMap<>();
            Gson gson = new GsonBuilder().setLenient().create();
            map.put("chapterid", chapterid);
            // Sent as index, the same field PriceItemClickListener uses when it asks for a price.
            map.put("index", adapter.getSelectedPosition());
            map.put("appid", activity.getPackageName());
            String json = gson.toJson(map);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
            RetrofitClient.getApiService(activity).postForJsonPayload("app/searchbook/buychapters", body).enqueue(new BuySubmitCallback(this));

        } else {
            dialog_buy_charge_view.setVisibility(View.VISIBLE);
        }
    }
}
