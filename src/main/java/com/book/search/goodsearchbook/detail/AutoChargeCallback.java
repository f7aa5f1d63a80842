package com.book.search.goodsearchbook.detail;

import com.b.a.e_2;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The autocharge result is only logged; the reader's state is unchanged on success or failure.
 */
class AutoChargeCallback implements Callback<Map> {
    final ReaderActivity reader;

    AutoChargeCallback(ReaderActivity readerActivity) {
        this.reader = readerActivity;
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
