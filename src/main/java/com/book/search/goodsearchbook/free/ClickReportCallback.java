/*
 * Logs the raw answer to a click report, or its failure; nothing else reads it.
 */
package com.book.search.goodsearchbook.free;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to a recommendation click report is only logged.
 */
class ClickReportCallback implements Callback<Map> {
  @Override
  public void onResponse(Call<Map> call, Response<Map> response) {
    // The body is null when the call returns an HTTP error code, and it is logged as null.
    com.orhanobut.logger.Logger.d(response.body());
  }

  @Override
  public void onFailure(Call<Map> call, Throwable t) {
    com.orhanobut.logger.Logger.d(t);
  }
}
