package com.book.search.goodsearchbook.activity;

import com.b.a.e_2;
import com.book.search.goodsearchbook.netbean.NetUserInfo;
import com.book.search.goodsearchbook.utils.AppPreferences;
import com.google.gson.Gson;

/**
 * Refreshes the cached user profile. Only a status of 200 overwrites the stored JSON and redraws
 * the user center.
 */
class UserInfoCallback implements e.d_2<NetUserInfo>{
    final ActivityUserCenter activity;

    UserInfoCallback(ActivityUserCenter activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(e.b_2<NetUserInfo> call, e.u<NetUserInfo> response) {
        if(response != null && response.a()) {
            if(response.b().getStatus() == 200) {
                AppPreferences.getInstance(this.activity).saveUserInfo(new Gson().toJson(response.b()));
                // The profile is saved first because it is read back here. Reversing the order
                // would show the old profile.
                this.activity.readCachedUserInfo();
                this.activity.showUserInfo();
            }

            e_2.a(response.b().toString());
        }
    }

    @Override
    public void a(e.b_2<NetUserInfo> call, Throwable t) {
        // A failed request clears the stored profile to an empty string.
        AppPreferences.getInstance(this.activity).saveUserInfo("");
    }
}
