package com.book.search.goodsearchbook.activity;

import com.book.search.goodsearchbook.netbean.NetUserInfo;
import com.book.search.goodsearchbook.utils.AppPreferences;
import com.book.search.goodsearchbook.utils.ToastUtils;
import com.google.gson.Gson;

class RegisterCallback implements e.d_2<NetUserInfo> {
    final ActivityRegister center;
    RegisterCallback(ActivityRegister center) {
        this.center = center;
    }
    @Override
    public void a(e.b_2<NetUserInfo> call, e.u<NetUserInfo> response) {
        // When response is null or a() is false, nothing is shown or saved here.
        if (response != null && response.a()) {
            if (response.b().getStatus() == 200) {
                ToastUtils.showStyledToast(center, "注册成功");
                // The whole reply is stored as JSON before finish(), so the account data outlives
                // this screen.
                AppPreferences.getInstance(center).saveUserInfo(new Gson().toJson(response.b()));
                center.finish();
            } else {
                ToastUtils.showStyledToast(center, response.b().getMsg());
            }
            // This runs after either status branch, success or not.
            com.b.a.e_2.a(response.b().toString());
        }
    }
    @Override
    public void a(e.b_2<NetUserInfo> call, Throwable t) {
        ToastUtils.showStyledToast(center, "注册失败");
        com.b.a.e_2.a(t.toString());
    }
}
