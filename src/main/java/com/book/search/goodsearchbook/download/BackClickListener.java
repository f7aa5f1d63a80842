package com.book.search.goodsearchbook.download;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final DownloadBookActivity_ViewBinding binding;
  final DownloadBookActivity activity;

  BackClickListener(DownloadBookActivity_ViewBinding binding, DownloadBookActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
