/*
 * Debounced click handler that ends the group screen's select mode by calling endSelected. Repeat
 * taps in quick succession are dropped by the base class.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EndSelectionButtonListener extends DebouncingOnClickListener {
  final BookGroupActivity_ViewBinding binding;
  final BookGroupActivity activity;

  EndSelectionButtonListener(BookGroupActivity_ViewBinding binding, BookGroupActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.endSelected();
  }
}
