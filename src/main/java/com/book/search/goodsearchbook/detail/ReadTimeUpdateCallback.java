/*
 * Handles the reply to the read-time upload that ReaderActivity.exitRead posts when leaving a
 * loaded book with a known user; the reply body or the failure text is only written to the debug
 * log.
 */
package com.book.search.goodsearchbook.detail;

import com.orhanobut.logger.Logger;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReadTimeUpdateCallback implements Callback<Map> {
    final ReaderActivity reader;

    ReadTimeUpdateCallback(ReaderActivity readerActivity) {
        this.reader = readerActivity;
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
