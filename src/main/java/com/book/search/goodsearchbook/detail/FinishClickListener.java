/*
 * Debounced click handler that forwards taps to the detail activity's finishClick. Repeat taps
 * arriving together are ignored by the base class.
 */
package com.book.search.goodsearchbook.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FinishClickListener extends DebouncingOnClickListener {
  final BookDetailActivity_ViewBinding viewBinding;

  final BookDetailActivity activity;

  FinishClickListener(BookDetailActivity_ViewBinding viewBinding, BookDetailActivity activity) {
    this.viewBinding = viewBinding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.finishClick();
  }
}
