package com.book.search.goodsearchbook.utils;

import com.b.a.e_2;
import com.google.gson.JsonObject;

import e.b_2;
import e.d_2;
import e.u;

/**
 * Turns a status-200 order result into a QQ wallet pay request and opens the wallet page. Other
 * outcomes show a toast.
 */
class QqPayOrderCallback implements d_2<JsonObject> {
    final QqPayClickListener parent;
    final com.tencent.b.a.a.a_2 payApi;

    QqPayOrderCallback(QqPayClickListener parent, com.tencent.b.a.a.a_2 api) {
        this.parent = parent;
        this.payApi = api;
    }

    @Override
    public void a(b_2<JsonObject> call, u<JsonObject> response) {
        if (response != null && response.a()) {
            JsonObject responseAsJson = response.b();
            int status = responseAsJson.get("status").getAsInt();
            e_2.a("status: " + status);
            if (status == 200) {
                JsonObject result = responseAsJson.get("result").getAsJsonObject();
///////////////////////////////////////////////////////////////////////////
// 步骤2：用服务器返回的订单信息填充支付请求
///////////////////////////////////////////////////////////////////////////
                com.tencent.b.a.b.b.a_2 payRequest = new com.tencent.b.a.b.b.a_2();
                // All these result fields must exist, or get() returns null and the read throws
                // before the request is sent.
                payRequest.a = result.get("appId").getAsString();
                // Post-increment: the order number is the current chargeStep and the dialog's
                // counter moves on by one. For example, 3 gives "3" and leaves 4.
                payRequest.e = parent.session.chargeStep++ + "";// 订单号
                payRequest.f = "qwalletYOUR_QQ_APP_ID";
                payRequest.i = result.get("tokenId").getAsString(); // token_id
                payRequest.g = result.get("pubAcc").getAsString(); // 公众号
                payRequest.h = result.get("pubAccHint").getAsString(); // 公众号提示
                payRequest.j = result.get("nonce").getAsString();// 随机数
                // timeStamp is read as a long, so the server must send it as a number.
                payRequest.k = result.get("timeStamp").getAsLong(); // 时间戳
                payRequest.l = result.get("bargainorId").getAsString(); // 商户号
                payRequest.n = result.get("sig").getAsString(); // 签名
                payRequest.m = result.get("sigType").getAsString(); // 签名算法
//////////////////////////////////////////////////////////////////////////
// 步骤3：打开QQ钱包支付页
///////////////////////////////////////////////////////////////////////////
                payApi.a(payRequest);
            } else {
                e_2.a(response.b().get("msg").getAsString());
                ToastUtils.showStyledToast(parent.activity, response.b().get("msg").getAsString());
            }

        } else {
            e_2.a("下订单失败");
            ToastUtils.showStyledToast(parent.activity, "下订单失败");
        }
    }

    @Override
    public void a(b_2<JsonObject> call, Throwable t) {
        e_2.a(t.toString());
        ToastUtils.showStyledToast(parent.activity, "下订单失败");
    }
}
