/*
 * Debounced click listener for the girl-book area: it passes the view to onClickView, whose
 * non-boybook branch opens the second top book.
 */
package com.book.search.goodsearchbook.bookstore.justlook;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GirlBookClickListener extends DebouncingOnClickListener {
  final JustLookActivity_ViewBinding binding;

  final JustLookActivity activity;

  GirlBookClickListener(JustLookActivity_ViewBinding binding, JustLookActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickView(view);
  }
}
