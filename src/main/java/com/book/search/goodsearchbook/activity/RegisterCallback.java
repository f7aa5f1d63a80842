/*
 * Handles the sign-up reply. Status 200 shows a success toast, saves the whole reply as JSON
 * through AppPreferences.saveUserInfo, and closes the register screen. Another status shows the
 * server's msg. Both of these cases log the body, while a transport failure shows a
 * register-failed toast.
 */
package com.book.search.goodsearchbook.activity;

import com.book.search.goodsearchbook.netbean.NetUserInfo;
import com.book.search.goodsearchbook.utils.AppPreferences;
import com.book.search.goodsearchbook.utils.ToastUtils;
import com.google.gson.Gson;

class RegisterCallback implements retrofit2.Callback<NetUserInfo> {
    final ActivityRegister activity;
    RegisterCallback(ActivityRegister activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(retrofit2.Call<NetUserInfo> call, retrofit2.Response<NetUserInfo> response) {
        // When response is null or isSuccessful() is false, nothing is shown or saved here.
        if (response != null && response.isSuccessful()) {
            if (response.body().getStatus() == 200) {
                ToastUtils.showStyledToast(activity, "注册成功");
                // The reply is turned into JSON with Gson before saving, so the stored user info
                // is the full NetUserInfo object, not selected fields.
                AppPreferences.getInstance(activity).saveUserInfo(new Gson().toJson(response.body()));
                activity.finish();
            } else {
                ToastUtils.showStyledToast(activity, response.body().getMsg());
            }
            // finish() only asks the activity to close, so this log line still runs after a
            // successful sign-up.
            com.orhanobut.logger.Logger.d(response.body().toString());
        }
    }
    @Override
    public void onFailure(retrofit2.Call<NetUserInfo> call, Throwable t) {
        ToastUtils.showStyledToast(activity, "注册失败");
        com.orhanobut.logger.Logger.d(t.toString());
    }
}
