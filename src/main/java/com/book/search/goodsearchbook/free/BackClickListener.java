/*
 * Forwards a click on the back view to PreviewActivity.onBackClick with the same debouncing, so a
 * rapid double tap calls it once.
 */
package com.book.search.goodsearchbook.free;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final PreviewActivity_ViewBinding viewBinding;

  final PreviewActivity activity;

  BackClickListener(PreviewActivity_ViewBinding viewBinding, PreviewActivity activity) {
    this.viewBinding = viewBinding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBackClick();
  }
}
