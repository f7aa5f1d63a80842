package com.book.search.goodsearchbook.bookstore.justlook;

import com.book.search.goodsearchbook.data.netbean.NormalNetBookList;
import com.book.search.goodsearchbook.utils.ToastUtils;

import e.b_2;
import e.d_2;
import e.u;

class BookListCallback implements d_2<NormalNetBookList> {
  final JustLookActivity activity;

  BookListCallback(JustLookActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(b_2<NormalNetBookList> call, u<NormalNetBookList> response) {
    // response.b() is only read once response.a() is true. Any status other than 200 counts as
    // failure.
    if (response.a() && response.b().getStatus() == 200) {
      // A success replaces the whole grid, not appends.
      activity.bookList = response.b().getResult();
      activity.adapter.setBooks(activity.bookList);
    } else {
      // Same message as a network failure, so the two cannot be told apart.
      ToastUtils.showStyledToast(activity.getBaseContext(), "获取数据失败");
    }
  }

  @Override
  public void a(b_2<NormalNetBookList> call, Throwable t) {
    ToastUtils.showStyledToast(activity.getBaseContext(), "获取数据失败");
  }
}
