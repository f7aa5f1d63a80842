package com.book.search.goodsearchbook.setting;

import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Map;

/**
 * Handles the request sent on logout; both outcomes only go to Logger.d, and nothing on screen
 * changes.
 */
class LogoutCallback implements Callback<Map> {

    final LogoutClickListener logoutListener;

    LogoutCallback(LogoutClickListener listener) {
        logoutListener = listener;
    }

    @Override
    public void onResponse(Call<Map> call, Response<Map> response) {
        Logger.d(response.body());
    }

    @Override
    public void onFailure(Call<Map> call, Throwable t) {
        Logger.d(t.toString());
    }
}
