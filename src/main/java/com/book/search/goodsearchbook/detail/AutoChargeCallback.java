/*
 * Receives the reply to the auto-charge request that ReaderActivity.requestAutoCharge enqueues.
 * The reply body or the failure text is only written to the debug log, and nothing in the activity
 * changes.
 */
package com.book.search.goodsearchbook.detail;

import com.orhanobut.logger.Logger;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AutoChargeCallback implements Callback<Map> {
    final ReaderActivity reader;

    AutoChargeCallback(ReaderActivity readerActivity) {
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
