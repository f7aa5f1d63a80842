/*
 * Re-prices the chapter when a price option is tapped. It stores the tapped position in
 * ChapterPriceAdapter, shows the wait view and posts the chapter id with that position as index to
 * app/searchbook/caculateprice. PriceCallback then hides the wait view. It also rewrites the
 * price, balance and tip views and the submit label, which this class holds on its behalf.
 */
package com.book.search.goodsearchbook.utils;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.book.search.goodsearchbook.adapter.ChapterPriceAdapter;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

class PriceItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Holds the views built in showDialog so that PriceCallback can reach them through pc.
     */
    final BuyChapterDialog bcd;
    final ChapterPriceAdapter adapter;
    final View waitView;
    final long chapterid;
    final Activity activity;
    final TextView totalprice;
    final TextView oldfee;
    final TextView price_tv;
    final TextView user_amount;
    final TextView user_ticket;
    final LinearLayout tip_view;
    final Button submit_btn;
    final TextView tip_tv;

    PriceItemClickListener(BuyChapterDialog bcd, ChapterPriceAdapter adapter, View waitView,
                           long chapterid, Activity activity, TextView totalprice, TextView oldfee,
                           TextView price_tv, TextView user_amount, TextView user_ticket, LinearLayout tip_view, Button submit_btn, TextView tip_tv) {
        this.bcd = bcd;
        this.adapter = adapter;
        this.waitView = waitView;
        this.chapterid = chapterid;
        this.activity = activity;
        this.totalprice = totalprice;
        this.oldfee = oldfee;
        this.price_tv = price_tv;
        this.user_amount = user_amount;
        this.user_ticket = user_ticket;
        this.tip_view = tip_view;
        this.submit_btn = submit_btn;
        this.tip_tv = tip_tv;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter2, View view, int position) {
        // Stored before the request, so BuySubmitClickListener sends the same index even if the
        // quote has not arrived yet.
        adapter.setSelectedPosition(position);
        if (waitView.getVisibility() == View.GONE) {
            waitView.setVisibility(View.VISIBLE);
        }
        HashMap<String, Object> map = new HashMap<>();
        Gson gson = new GsonBuilder().setLenient().create();
        map.put("chapterid", chapterid);
        // With the single option that showDialog loads, the position is 0.
        map.put("index", position);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        RetrofitClient.getApiService(activity).postForJsonPayload("app/searchbook/caculateprice", body).enqueue(new PriceCallback(this));
    }
}
