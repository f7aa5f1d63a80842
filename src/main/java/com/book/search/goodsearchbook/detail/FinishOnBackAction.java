package com.book.search.goodsearchbook.detail;

import com.book.search.BackAction;

/**
 * Back action that finishes the detail activity.
 */
class FinishOnBackAction extends BackAction {
  final BookDetailActivity activity;

  FinishOnBackAction(BookDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAction() {
    activity.finish();
  }
}
