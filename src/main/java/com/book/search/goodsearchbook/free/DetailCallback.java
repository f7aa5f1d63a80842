/*
 * Handles the preview's book-detail response: it turns the response into the activity's book and
 * enables the activity's buttons.
 */
package com.book.search.goodsearchbook.free;

import com.book.search.goodsearchbook.data.netbean.NetBook;
import com.book.search.goodsearchbook.utils.AppHelper;
import com.google.gson.Gson;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * On success the result's bookinfo becomes the activity's book and the result is kept as its
 * detail. Any other status means the book is gone: only reading is offered, which then shows the
 * withdrawn toast. A failed request leaves both buttons disabled.
 */
class DetailCallback implements Callback<Map> {
  final PreviewActivity activity;

  DetailCallback(PreviewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Call<Map> call, Response<Map> response) {
    if (AppHelper.isSuccess(response.body())) {
      // result is assumed to be present and a Map whenever isSuccess holds; any other shape throws
      // ClassCastException.
      Map resultMap = (Map) response.body().get("result");
      // bookinfo is a raw nested Map from the untyped response. Serializing it back to JSON and
      // parsing it again yields a typed NetBook.
      activity.book = new Gson().fromJson(new Gson().toJson(resultMap.get("bookinfo")), NetBook.class);
      activity.onDetailLoaded(resultMap);
      activity.enableButtons();
    } else {
      // The order matters: enableButtons would otherwise turn the shelf button back on.
      activity.enableButtons();
      activity.disableButton(activity.btnAddBookshelf);
    }
  }

  @Override
  public void onFailure(Call<Map> call, Throwable t) {
    com.orhanobut.logger.Logger.d(t);
  }
}
