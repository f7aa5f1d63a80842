/*
 * Debounced click handler that forwards a tap on the group screen's move control to the activity's
 * onMoveBook, dropping quick repeat taps.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoveBookClickListener extends DebouncingOnClickListener {
  final BookGroupActivity_ViewBinding binding;
  final BookGroupActivity activity;

  MoveBookClickListener(BookGroupActivity_ViewBinding binding, BookGroupActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onMoveBook();
  }
}
