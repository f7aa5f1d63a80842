/*
 * Retrofit callback for the preview screen's request to add a book to the server shelf; neither
 * outcome changes the activity or its views.
 */
package com.book.search.goodsearchbook.free;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The server's answer to the shelf add and any failure are only logged.
 */
class RemoteShelfCallback implements Callback<Map> {
  final PreviewActivity activity;

  RemoteShelfCallback(PreviewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Call<Map> call, Response<Map> response) {
    // The raw Map type accepts any JSON object shape without a dedicated bean.
    com.orhanobut.logger.Logger.d(response.body());
  }

  @Override
  public void onFailure(Call<Map> call, Throwable t) {
    com.orhanobut.logger.Logger.d(t);
  }
}
