/*
 * Debounced click handler that forwards a tap on its bound group-screen view to the activity's
 * onViewClicked, dropping quick repeat taps.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewClickListener extends DebouncingOnClickListener {
  final BookGroupActivity_ViewBinding binding;
  final BookGroupActivity activity;

  ViewClickListener(BookGroupActivity_ViewBinding binding, BookGroupActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
