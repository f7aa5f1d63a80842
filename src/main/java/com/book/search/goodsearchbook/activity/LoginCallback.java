/*
 * Completes a login request for ActivityLogin. A reply with HTTP success and status 200 records
 * the login and profile with Mixpanel, stores the whole NetUserInfo as JSON in AppPreferences,
 * updates the push topic with the user id and closes the screen. Status other than 200 shows a
 * failure toast. An HTTP error only hides the loader. A network failure hides the loader, shows a
 * toast and logs the error.
 */
package com.book.search.goodsearchbook.activity;

import android.view.View;

import com.orhanobut.logger.Logger;
import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.ReaderApplication;
import com.book.search.goodsearchbook.netbean.NetUserInfo;
import com.book.search.goodsearchbook.utils.AppPreferences;
import com.book.search.goodsearchbook.utils.ToastUtils;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

class LoginCallback implements retrofit2.Callback<NetUserInfo>{
    final ActivityLogin activity;

    LoginCallback(ActivityLogin activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<NetUserInfo> call, retrofit2.Response<NetUserInfo> response) {
        // The loading view is hidden on every outcome, success or failure.
        if(this.activity.loginAvlodingView.getVisibility() == View.VISIBLE) {
            this.activity.loginAvlodingView.setVisibility(View.GONE);
        }

        if(response != null && response.isSuccessful()) {
            NetUserInfo info = response.body();
            // With status 200, getResult() must not be null, because both the username and the id
            // are read from it.
            if(info.getStatus() == 200) {
                MixpanelAPI mixpanel = MixpanelAPI.getInstance(this.activity.getBaseContext(), this.activity.getString(R.string.MIXPANEL_TOKEN));
                mixpanel.track("User Login");
                // The username is aliased to the current distinct id before identify, so that
                // later events and profile data attach to this user.
                mixpanel.alias(info.getResult().getUsername(), mixpanel.getDistinctId());
                MixpanelAPI.People people = mixpanel.getPeople();
                people.identify(mixpanel.getDistinctId());
                people.set("$name", info.getResult().getUsername());
                people.initPushHandling("YOUR_GCM_SENDER_ID");
                ToastUtils.showStyledToast(this.activity, "登陆成功");
                // The stored JSON is the entire response body, including its status field.
                AppPreferences.getInstance(this.activity.getBaseContext()).saveUserInfo(new Gson().toJson(info));
                // The id is turned into a string by joining it to an empty string. For example, id
                // 42 becomes "42".
                ReaderApplication.updatePushTopic("" + response.body().getResult().getId(), 1);

                // The screen is closed only on success, so after a failed login the user stays on
                // the login form.
                this.activity.finish();
            } else {
                ToastUtils.showStyledToast(this.activity, "登陆失败");
            }

            // The body is logged for both status outcomes, but not when the HTTP call itself
            // fails.
            Logger.d(response.body().toString());
        }
    }

    @Override
    public void onFailure(retrofit2.Call<NetUserInfo> call, Throwable t) {
        if(this.activity.loginAvlodingView.getVisibility() == View.VISIBLE) {
            this.activity.loginAvlodingView.setVisibility(View.GONE);
        }

        ToastUtils.showStyledToast(this.activity, "登录失败");
        Logger.d(t.toString());
    }
}
