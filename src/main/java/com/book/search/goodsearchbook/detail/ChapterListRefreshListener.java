/*
 * Pull-to-refresh listener that reloads the chapter list through the activity's loadChapters on
 * each swipe.
 */
package com.book.search.goodsearchbook.detail;

import android.support.v4.widget.SwipeRefreshLayout;

class ChapterListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final ChapterListActivity activity;

  ChapterListRefreshListener(ChapterListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.loadChapters();
  }
}
