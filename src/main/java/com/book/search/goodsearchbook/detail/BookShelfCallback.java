/*
 * Handles the reply to the add-to-bookshelf request sent by ReaderActivity.checkBookShelf; a
 * successful reply is ignored and only a failure is written to the debug log.
 */
package com.book.search.goodsearchbook.detail;

import com.orhanobut.logger.Logger;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BookShelfCallback implements Callback<Map> {
    final ReaderActivity reader;

    BookShelfCallback(ReaderActivity readerActivity) {
        this.reader = readerActivity;
    }

    @Override
    public void onResponse(Call<Map> call, Response<Map> response) {

    }

    @Override
    public void onFailure(Call<Map> call, Throwable t) {
        Logger.d(t);
    }
}
