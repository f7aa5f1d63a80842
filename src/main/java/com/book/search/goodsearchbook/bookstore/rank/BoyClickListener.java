/*
 * Sends clicks on the boy label to RankActivity.onViewClicked, whose switch on the view id moves
 * the pager to page 0.
 */
package com.book.search.goodsearchbook.bookstore.rank;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BoyClickListener extends DebouncingOnClickListener {

  final RankActivity_ViewBinding binding;
  final RankActivity activity;

  BoyClickListener(RankActivity_ViewBinding binding, RankActivity activity) {
      this.binding = binding;
      this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
