/*
 * Handles the reply to the top-books request issued from onCreate. On success with status 200 it
 * stores the list as topBooks and calls showTopBooks to fill the boy and girl panels; on any other
 * reply, or on a transport failure, it shows a failure toast.
 */
package com.book.search.goodsearchbook.bookstore.justlook;

import com.book.search.goodsearchbook.data.netbean.NormalNetBookList;
import com.book.search.goodsearchbook.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BoyGirlBookCallback implements Callback<NormalNetBookList> {
  final JustLookActivity activity;

  BoyGirlBookCallback(JustLookActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Call<NormalNetBookList> call, Response<NormalNetBookList> response) {
    // Same success rule as BookListCallback: isSuccessful() true and status 200.
    if (response.isSuccessful() && response.body().getStatus() == 200) {
      activity.topBooks = response.body().getResult();
      activity.showTopBooks();
    } else {
      ToastUtils.showStyledToast(activity.getBaseContext(), "获取数据失败");
    }
  }

  @Override
  public void onFailure(Call<NormalNetBookList> call, Throwable t) {
    ToastUtils.showStyledToast(activity.getBaseContext(), "获取数据失败");
  }
}
