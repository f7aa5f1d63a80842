/*
 * Debounced click listener for the boy-book area: it passes the clicked view to onClickView, which
 * opens the first top book after an id check.
 */
package com.book.search.goodsearchbook.bookstore.justlook;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BoyBookClickListener extends DebouncingOnClickListener {
  final JustLookActivity_ViewBinding binding;

  final JustLookActivity activity;

  BoyBookClickListener(JustLookActivity_ViewBinding binding, JustLookActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickView(view);
  }
}
