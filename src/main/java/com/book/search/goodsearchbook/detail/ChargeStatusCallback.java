package com.book.search.goodsearchbook.detail;

import com.b.a.e_2;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The charge status reply is only logged; the reader's state is unchanged either way.
 */
class ChargeStatusCallback implements Callback<Map> {
    final ReaderActivity reader;

    ChargeStatusCallback(ReaderActivity readerActivity) {
        this.reader = readerActivity;
    }

    @Override
    public void onResponse(Call<Map> call, Response<Map> response) {
        e_2.a(response.body());
    }

    @Override
    public void onFailure(Call<Map> call, Throwable t) {
        e_2.a(t);
    }
}
