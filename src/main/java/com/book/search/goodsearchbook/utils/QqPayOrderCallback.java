/*
 * Turns the server's QQ charge order into a payment request and submits it through the API object
 * that QqPayClickListener passes in. On status 200 the request is filled from the "result" fields
 * plus a sequence value taken from the dialog's chargeStep counter. Any other status toasts the
 * server's "msg"; an unsuccessful response or a network failure toasts a generic order failure.
 */
package com.book.search.goodsearchbook.utils;

import com.orhanobut.logger.Logger;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class QqPayOrderCallback implements Callback<JsonObject> {
    final QqPayClickListener parent;
    final com.tencent.b.a.a.a_2 payApi;

    QqPayOrderCallback(QqPayClickListener parent, com.tencent.b.a.a.a_2 api) {
        this.parent = parent;
        this.payApi = api;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response != null && response.isSuccessful()) {
            JsonObject responseAsJson = response.body();
            int status = responseAsJson.get("status").getAsInt();
            Logger.d("status: " + status);
            if (status == 200) {
                JsonObject result = responseAsJson.get("result").getAsJsonObject();
///////////////////////////////////////////////////////////////////////////
// 步骤2：用服务器返回的订单信息填充支付请求
///////////////////////////////////////////////////////////////////////////
                com.tencent.b.a.b.b.a_2 payRequest = new com.tencent.b.a.b.b.a_2();
                payRequest.a = result.get("appId").getAsString();
                // Post-increment: the current chargeStep is used and then the dialog's counter
                // moves on. For example, a counter at 3 gives "3" and leaves 4 for the next order
                // placed from the same dialog.
                payRequest.e = parent.session.chargeStep++ + "";// 订单号
                payRequest.f = "qwalletYOUR_QQ_APP_ID";
                payRequest.i = result.get("tokenId").getAsString(); // token_id
                payRequest.g = result.get("pubAcc").getAsString(); // 公众号
                payRequest.h = result.get("pubAccHint").getAsString(); // 公众号提示
                payRequest.j = result.get("nonce").getAsString();// 随机数
                // Read as a long, unlike the other fields, which are strings; every key read here
                // must be present in result.
                payRequest.k = result.get("timeStamp").getAsLong(); // 时间戳
                payRequest.l = result.get("bargainorId").getAsString(); // 商户号
                payRequest.n = result.get("sig").getAsString(); // 签名
                payRequest.m = result.get("sigType").getAsString(); // 签名算法
//////////////////////////////////////////////////////////////////////////
// 步骤3：打开QQ钱包支付页
///////////////////////////////////////////////////////////////////////////
                payApi.a(payRequest);
            } else {
                Logger.d(response.body().get("msg").getAsString());
                ToastUtils.showStyledToast(parent.activity, response.body().get("msg").getAsString());
            }

        } else {
            Logger.d("下订单失败");
            ToastUtils.showStyledToast(parent.activity, "下订单失败");
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Logger.d(t.toString());
        ToastUtils.showStyledToast(parent.activity, "下订单失败");
    }
}
