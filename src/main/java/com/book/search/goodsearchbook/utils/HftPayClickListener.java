/*
 * Starts a top-up order when a pay button in the recharge panel is tapped. It posts the app id,
 * the platform, the price selected in DialogChargeAdapter and the channel to
 * app/usercenter/hftpay, and HftPayCallback carries the reply on to payment. The info and charge
 * views are held only for that callback.
 */
package com.book.search.goodsearchbook.utils;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.book.search.goodsearchbook.adapter.DialogChargeAdapter;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

class HftPayClickListener implements View.OnClickListener {
    final BuyChapterDialog bcd;
    final Activity activity;
    final DialogChargeAdapter mAdapter;
    /**
     * dbiv and dbcv are the info and charge views from showDialog, passed on to PaymentManager.
     */
    final View dbiv;
    final View dbcv;

    HftPayClickListener(BuyChapterDialog bcd, Activity activity, DialogChargeAdapter dca, View dbiv, View dbcv) {
        this.bcd = bcd;
        this.activity = activity;
        this.mAdapter = dca;
        this.dbiv = dbiv;
        this.dbcv = dbcv;
    }

    @Override
    public void onClick(View v) {
        // Stays empty when the package lookup throws NameNotFoundException, so the order is still
        // sent with a blank channel.
        String channel = "";
        try {
            ApplicationInfo appInfo = null;
            appInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            channel = appInfo.metaData.getString("BaiduMobAd_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("appid", activity.getPackageName());
        map.put("platform", "Android");
        map.put("chargeamount", mAdapter.getSelectedPrice());
        map.put("channel", channel);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        RetrofitClient.getApiService(activity).postForJsonResult("app/usercenter/hftpay", body).enqueue(new HftPayCallback(this));
    }
}
