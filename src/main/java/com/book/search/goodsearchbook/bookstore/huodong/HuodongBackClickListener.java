/*
 * Debounced click listener for the back image: the ButterKnife base class filters rapid repeat
 * taps, then doClick forwards to the activity's onViewClicked.
 */
package com.book.search.goodsearchbook.bookstore.huodong;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HuodongBackClickListener extends DebouncingOnClickListener {
  final HuodongActivity_ViewBinding binding;

  final HuodongActivity activity;

  HuodongBackClickListener(HuodongActivity_ViewBinding binding, HuodongActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
