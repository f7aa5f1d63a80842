package com.book.search.goodsearchbook.bookstore.justlook;

import com.book.search.goodsearchbook.data.netbean.NormalNetBookList;
import com.book.search.goodsearchbook.utils.ToastUtils;

import e.b_2;
import e.d_2;
import e.u;

class BoyGirlBookCallback implements d_2<NormalNetBookList> {
  final JustLookActivity activity;

  BoyGirlBookCallback(JustLookActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(b_2<NormalNetBookList> call, u<NormalNetBookList> response) {
    // Same success rule as BookListCallback: a() true and status 200.
    if (response.a() && response.b().getStatus() == 200) {
      activity.topBooks = response.b().getResult();
      // showTopBooks ignores a result with fewer than two books, so a short list shows nothing and
      // no toast.
      activity.showTopBooks();
    } else {
      ToastUtils.showStyledToast(activity.getBaseContext(), "获取数据失败");
    }
  }

  @Override
  public void a(b_2<NormalNetBookList> call, Throwable t) {
    ToastUtils.showStyledToast(activity.getBaseContext(), "获取数据失败");
  }
}
