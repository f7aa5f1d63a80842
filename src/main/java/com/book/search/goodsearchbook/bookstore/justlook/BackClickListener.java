/*
 * Debounced click listener bound to the back image: once the base class has filtered rapid repeat
 * taps, doClick calls onBackClick, which finishes the activity.
 */
package com.book.search.goodsearchbook.bookstore.justlook;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final JustLookActivity_ViewBinding binding;

  final JustLookActivity activity;

  BackClickListener(JustLookActivity_ViewBinding binding, JustLookActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBackClick(view);
  }
}
