/*
 * Retrofit callback for the chapter list screen. It always stops the swipe-refresh spinner. A body
 * with status 200 stores the bean and its chapters on the activity, fills the adapter and sets the
 * authorization flag and source tip. Every other outcome shows a failure toast.
 */
package com.book.search.goodsearchbook.detail;

import android.view.View;

import com.book.search.goodsearchbook.data.bean.BookChaptersBean;
import com.book.search.goodsearchbook.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ChapterListLoadCallback implements Callback<BookChaptersBean> {
  final ChapterListActivity activity;

  ChapterListLoadCallback(ChapterListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Call<BookChaptersBean> call, Response<BookChaptersBean> response) {
    activity.activityChapterListResultSwiprefresh.setRefreshing(false);

    // A null body, which Retrofit gives for non-2xx responses, takes the toast branch like any
    // non-200 status.
    if (response.body() != null && response.body().getStatus() == 200) {
      activity.chaptersBean = response.body();
      activity.chapters = activity.chaptersBean.getResult().getChapters();
      // A null chapter list leaves the adapter's current data in place.
      if (activity.chapters != null) {
        activity.adapter.setNewData(activity.chapters);
      }
      // An authorize value of 0 shows the tip and clears the flag. Any other value, e.g. 1, hides
      // the tip and sets the flag.
      if (response.body().getResult().getSource().getRule().getAuthorize() == 0) {
        activity.activityChapterListSourceSiteTip.setVisibility(View.VISIBLE);
        activity.authorized = false;
      } else {
        activity.activityChapterListSourceSiteTip.setVisibility(View.INVISIBLE);
        activity.authorized = true;
      }
    } else {
      ToastUtils.showStyledToast(activity, "获取章节列表失败.");
    }
  }

  @Override
  public void onFailure(Call<BookChaptersBean> call, Throwable t) {
    activity.activityChapterListResultSwiprefresh.setRefreshing(false);
    ToastUtils.showStyledToast(activity, "获取章节列表失败.");
  }
}
