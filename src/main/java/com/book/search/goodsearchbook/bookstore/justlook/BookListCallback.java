/*
 * Handles the reply to the switch button's random-recommendation request. A successful reply with
 * status 200 replaces the activity's book list and hands it to the grid adapter, while any other
 * reply or a transport failure shows a failure toast.
 */
package com.book.search.goodsearchbook.bookstore.justlook;

import com.book.search.goodsearchbook.data.netbean.NormalNetBookList;
import com.book.search.goodsearchbook.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BookListCallback implements Callback<NormalNetBookList> {
  final JustLookActivity activity;

  BookListCallback(JustLookActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Call<NormalNetBookList> call, Response<NormalNetBookList> response) {
    // response.body() is only read once response.isSuccessful() is true. Any status other than 200 counts as
    // failure.
    if (response.isSuccessful() && response.body().getStatus() == 200) {
      activity.bookList = response.body().getResult();
      activity.adapter.setBooks(activity.bookList);
    } else {
      ToastUtils.showStyledToast(activity.getBaseContext(), "获取数据失败");
    }
  }

  @Override
  public void onFailure(Call<NormalNetBookList> call, Throwable t) {
    // Network errors arrive here, and Retrofit also reports a cancelled call here.
    ToastUtils.showStyledToast(activity.getBaseContext(), "获取数据失败");
  }
}
