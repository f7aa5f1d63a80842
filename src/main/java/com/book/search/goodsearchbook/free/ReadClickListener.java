/*
 * Debounced click handler for the preview screen's read control; every click that gets through
 * calls PreviewActivity.startRead.
 */
package com.book.search.goodsearchbook.free;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReadClickListener extends DebouncingOnClickListener {
  final PreviewActivity_ViewBinding viewBinding;

  final PreviewActivity activity;

  ReadClickListener(PreviewActivity_ViewBinding viewBinding, PreviewActivity activity) {
    this.viewBinding = viewBinding;
    this.activity = activity;
  }

  /**
   * DebouncingOnClickListener drops rapid repeat clicks before this runs, so a double tap starts
   * reading once.
   */
  @Override
  public void doClick(View view) {
    activity.startRead();
  }
}
