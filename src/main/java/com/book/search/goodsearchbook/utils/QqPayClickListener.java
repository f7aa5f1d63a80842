/*
 * Click handler that starts a QQ wallet charge. It builds a JSON body with the package name as
 * appid, the adapter's selected price and the platform tag, then posts it to
 * app/usercenter/qqcharge. The reply goes to QqPayOrderCallback together with the QQ API object
 * created from the QQ_PAY_ID string.
 */
package com.book.search.goodsearchbook.utils;

import android.app.Activity;
import android.view.View;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.adapter.DialogChargeAdapter;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

class QqPayClickListener implements View.OnClickListener {
    final BuyChapterDialog session;
    final Activity activity;
    final DialogChargeAdapter adapter;

    QqPayClickListener(BuyChapterDialog session, Activity activity, DialogChargeAdapter adp) {
        this.session = session;
        this.activity = activity;
        this.adapter = adp;
    }

    @Override
    public void onClick(View v) {
        // A new API object is created on each click; the callback later passes it the filled
        // request.
        com.tencent.b.a.a.a_2 api = com.tencent.b.a.a.c_2.a(activity, activity.getString(R.string.QQ_PAY_ID));
        Gson gson = new Gson();
        HashMap data = new HashMap<>();
        data.put("appid", activity.getPackageName());
        // Whatever price the adapter holds as selected at click time, set by
        // RechargeItemClickListener when an item is tapped.
        data.put("chargeamount", adapter.getSelectedPrice());
        data.put("platform", "Android");
        String dataAsJson = gson.toJson(data);
        // The body is sent as raw UTF-8 JSON instead of form fields.
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json;charset=UTF-8"), dataAsJson);
        retrofit2.Call<JsonObject> call = RetrofitClient.getApiService(activity).postForJsonObject("app/usercenter/qqcharge", requestBody);
        call.enqueue(new QqPayOrderCallback(this, api));
    }
}
