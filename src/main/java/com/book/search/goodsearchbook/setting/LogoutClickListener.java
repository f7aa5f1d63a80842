/*
 * Logout handler. It clears the saved user info, hides the logout button and sends a logout
 * request. It then closes the settings screen right away, without waiting for the server.
 */
package com.book.search.goodsearchbook.setting;

import android.view.View;

import com.book.search.goodsearchbook.utils.AppPreferences;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;

class LogoutClickListener implements View.OnClickListener {

    final SettingActivity activity;

    LogoutClickListener(SettingActivity target) {
        activity = target;
    }

    @Override
    public void onClick(View view) {
        AppPreferences.getInstance(activity).saveUserInfo("");
        activity.activityBtnLogout.setVisibility(View.INVISIBLE);
        // enqueue runs asynchronously, so the finish call below does not wait for the response.
        RetrofitClient.getApiService(activity).logout()
                .enqueue(new LogoutCallback(this));
        activity.finish();
    }
}
