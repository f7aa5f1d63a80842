/*
 * Receives the chapter-list response for PreviewActivity and logs only how many chapters it holds.
 */
package com.book.search.goodsearchbook.free;

import com.book.search.goodsearchbook.data.bean.BookChaptersBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The chapter list is only logged; the chapters the preview stores and reads come with the detail.
 */
class ChaptersCallback implements Callback<BookChaptersBean> {
  final PreviewActivity activity;

  ChaptersCallback(PreviewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Call<BookChaptersBean> call, Response<BookChaptersBean> response) {
    // A null body, or any status other than 200, is ignored. With 200, result and its chapters are
    // assumed to be non-null.
    if (response.body() != null && response.body().getStatus() == 200) {
      com.orhanobut.logger.Logger.d("chapters: " + response.body().getResult().getChapters().size());
    }
  }

  @Override
  public void onFailure(Call<BookChaptersBean> call, Throwable t) {
    // Failures are logged and nothing else changes.
    com.orhanobut.logger.Logger.d(t);
  }
}
