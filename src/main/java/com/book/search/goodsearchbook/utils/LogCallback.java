package com.book.search.goodsearchbook.utils;

import java.util.Map;

/**
 * Passes the reply body or the failure text to Logger.d. The user sees nothing.
 */
final class LogCallback implements retrofit2.Callback<Map> {
    @Override
    public void onResponse(retrofit2.Call<Map> call, retrofit2.Response<Map> response) {
        com.orhanobut.logger.Logger.d(response.body());
    }

    @Override
    public void onFailure(retrofit2.Call<Map> call, Throwable t) {
        com.orhanobut.logger.Logger.d(t.toString());
    }
}
