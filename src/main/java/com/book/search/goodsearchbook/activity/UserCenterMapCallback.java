package com.book.search.goodsearchbook.activity;

import com.orhanobut.logger.Logger;

import java.util.Map;

/**
 * Both outcomes are only handed to Logger.d. Neither one changes the activity's state.
 */
class UserCenterMapCallback implements retrofit2.Callback<Map>{
    final ActivityUserCenter activity;

    UserCenterMapCallback(ActivityUserCenter activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<Map> call, retrofit2.Response<Map> response) {
        Logger.d(response.body());
    }

    @Override
    public void onFailure(retrofit2.Call<Map> call, Throwable t) {
        Logger.d(t.toString());
    }
}
