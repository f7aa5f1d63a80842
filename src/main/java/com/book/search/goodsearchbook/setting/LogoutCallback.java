package com.book.search.goodsearchbook.setting;

import com.b.a.e_2;

import e.Call;
import e.Callback;
import e.Response;

import java.util.Map;

/**
 * Handles the request sent on logout; both outcomes only go to e_2.a, and nothing on screen
 * changes.
 */
class LogoutCallback implements Callback<Map> {

    final LogoutClickListener logoutListener;

    LogoutCallback(LogoutClickListener listener) {
        logoutListener = listener;
    }

    @Override
    public void onResponse(Call<Map> call, Response<Map> response) {
        e_2.a(response.body());
    }

    @Override
    public void onFailure(Call<Map> call, Throwable t) {
        e_2.a(t.toString());
    }
}
