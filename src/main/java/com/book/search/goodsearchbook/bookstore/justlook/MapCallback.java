/*
 * Receives the reply to the click report sent by TopicBookClickListener; both methods are empty,
 * so the reply and any failure are ignored.
 */
package com.book.search.goodsearchbook.bookstore.justlook;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Map;

class MapCallback implements Callback<Map> {
  final TopicBookClickListener listener;

  MapCallback(TopicBookClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onResponse(Call<Map> call, Response<Map> response) {

  }

  @Override
  public void onFailure(Call<Map> call, Throwable t) {

  }
}
