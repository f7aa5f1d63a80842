/*
 * Updates the user center's cached profile from a Retrofit reply. On HTTP success with status 200
 * it saves the body as JSON, then has ActivityUserCenter read the cache back and show it.
 */
package com.book.search.goodsearchbook.activity;

import com.orhanobut.logger.Logger;
import com.book.search.goodsearchbook.netbean.NetUserInfo;
import com.book.search.goodsearchbook.utils.AppPreferences;
import com.google.gson.Gson;

class UserInfoCallback implements retrofit2.Callback<NetUserInfo>{
    final ActivityUserCenter activity;

    UserInfoCallback(ActivityUserCenter activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<NetUserInfo> call, retrofit2.Response<NetUserInfo> response) {
        if(response != null && response.isSuccessful()) {
            if(response.body().getStatus() == 200) {
                // The profile is saved before readCachedUserInfo runs. In the other order, the
                // activity would read and show the old profile.
                AppPreferences.getInstance(this.activity).saveUserInfo(new Gson().toJson(response.body()));
                this.activity.readCachedUserInfo();
                this.activity.showUserInfo();
            }

            // The body is logged for any status, but only when the HTTP call succeeds.
            Logger.d(response.body().toString());
        }
    }

    @Override
    public void onFailure(retrofit2.Call<NetUserInfo> call, Throwable t) {
        // A failed request leaves the stored profile as it is.
    }
}
