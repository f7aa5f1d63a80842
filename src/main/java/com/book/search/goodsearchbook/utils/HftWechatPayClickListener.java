/*
 * Builds a JSON charge order from the package name, a fixed platform, the adapter's selected price
 * and the channel from manifest meta-data, then posts it asynchronously. PayOrderCallback gets
 * this listener, and through it the dialog, activity and views kept here. The click returns before
 * the server answers.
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
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Click handler that posts a charge order for the selected price to app/usercenter/hftpay.
 * PayOrderCallback is handed this listener, and all fields are final and package-private.
 */
class HftWechatPayClickListener implements View.OnClickListener {

    final Activity activity;
    /**
     * The charge-option adapter; its selection is read anew on every click.
     */
    final DialogChargeAdapter balance;
    final View chargeView;
    final BuyChapterDialog dialog;
    final View rootView;
    HftWechatPayClickListener(BuyChapterDialog dialog, Activity activity, DialogChargeAdapter balance, View chargeView, View rootView) {
        this.dialog = dialog;
        this.activity = activity;
        this.balance = balance;
        this.chargeView = chargeView;
        this.rootView = rootView;
    }

    @Override
    public void onClick(View v) {
        // 获取渠道id
        String channel = "";
        // If the package lookup fails, channel stays empty and the request is still sent.
        try {
            // GET_META_DATA is needed, or the returned metaData is left null.
            ApplicationInfo appInfo = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            // A missing key gives null, and Gson's default settings then leave channel out of the
            // JSON entirely.
            channel = appInfo.metaData.getString("BaiduMobAd_CHANNEL");
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        // 组装请求数据
        Map<String, Object> data = new HashMap<>();
        // The package name doubles as the app id.
        data.put("appid", activity.getPackageName());
        data.put("platform", "Android");
        // Read at click time, so it uses whatever price the adapter has selected now.
        data.put("chargeamount", balance.getSelectedPrice());
        data.put("channel", channel);

        // Key order follows HashMap iteration, not the order of the puts above.
        String content = new Gson().toJson(data);

        // The media type matches the Content-type header that postForJsonResult declares.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), content);

        // 调用充值接口
        RetrofitClient.getApiService(activity)
                .postForJsonResult("app/usercenter/hftpay", body)
                .enqueue(new PayOrderCallback(this));
    }
}
