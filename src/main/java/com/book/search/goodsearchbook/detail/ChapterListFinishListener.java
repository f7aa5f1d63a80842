package com.book.search.goodsearchbook.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChapterListFinishListener extends DebouncingOnClickListener {
  final ChapterListActivity_ViewBinding binding;
  final ChapterListActivity activity;

  ChapterListFinishListener(ChapterListActivity_ViewBinding binding, ChapterListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onFinishClick();
  }
}
