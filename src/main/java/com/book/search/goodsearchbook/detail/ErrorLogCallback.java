/*
 * Retrofit callback that only logs: the response body on success and the throwable on failure. It
 * changes no activity state.
 */
package com.book.search.goodsearchbook.detail;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ErrorLogCallback implements Callback<Map> {
  final BookDetailActivity activity;

  ErrorLogCallback(BookDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Call<Map> call, Response<Map> response) {
    com.orhanobut.logger.Logger.d(response.body());
  }

  @Override
  public void onFailure(Call<Map> call, Throwable t) {
    com.orhanobut.logger.Logger.d(t);
  }
}
