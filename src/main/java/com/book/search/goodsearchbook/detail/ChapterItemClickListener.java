/*
 * Bridges the adapter's row click to ChapterListActivity.readChapter, passing just the row
 * position. The adapter and view are ignored, so the position must index the activity's chapters
 * list.
 */
package com.book.search.goodsearchbook.detail;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A tap on a chapter row opens the reader at that chapter.
 */
class ChapterItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  final ChapterListActivity activity;

  ChapterItemClickListener(ChapterListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    activity.readChapter(position);
  }
}
