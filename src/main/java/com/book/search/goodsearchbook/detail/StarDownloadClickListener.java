/*
 * Debounced click handler that forwards taps to the detail activity's onStarDownLoad. The base
 * class ignores taps that arrive in quick succession.
 */
package com.book.search.goodsearchbook.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StarDownloadClickListener extends DebouncingOnClickListener {
  final BookDetailActivity_ViewBinding viewBinding;

  final BookDetailActivity activity;

  StarDownloadClickListener(BookDetailActivity_ViewBinding viewBinding,
      BookDetailActivity activity) {
    this.viewBinding = viewBinding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onStarDownLoad();
  }
}
