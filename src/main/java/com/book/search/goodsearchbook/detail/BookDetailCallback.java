/*
 * Retrofit callback for the book detail request. An accepted body gives a NetBook built from its
 * "bookinfo" entry, stored on the activity before the fields are filled, the result map rendered
 * and the buttons enabled. A rejected body or a failure resets the buttons, and the loading view
 * is hidden either way.
 */
package com.book.search.goodsearchbook.detail;

import android.view.View;

import com.book.search.goodsearchbook.data.netbean.NetBook;
import com.book.search.goodsearchbook.utils.AppHelper;
import com.google.gson.Gson;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BookDetailCallback implements Callback<Map> {
  final BookDetailActivity activity;

  BookDetailCallback(BookDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Call<Map> call, Response<Map> response) {
    activity.loadingView.setVisibility(View.GONE);
    if (AppHelper.isSuccess(response.body())) {
      Map resultMap =
          (Map) response.body().get("result");
      // Writes the map back to JSON and parses it again to get a typed NetBook.
      String bookInfoJson = new Gson().toJson(resultMap.get("bookinfo"));
      activity.book = new Gson().fromJson(bookInfoJson, NetBook.class);
      activity.fillBookInfo();
      activity.renderBookInfo(resultMap);
      activity.enableActionButtons();
    } else {
      activity.resetActionButtons();
    }
  }

  @Override
  public void onFailure(Call<Map> call, Throwable t) {
    activity.loadingView.setVisibility(View.GONE);
    activity.resetActionButtons();
  }
}
