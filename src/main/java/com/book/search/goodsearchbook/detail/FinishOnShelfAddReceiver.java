/*
 * onAction only calls finish on the held activity, so the activity closes each time this
 * BackAction is triggered.
 */
package com.book.search.goodsearchbook.detail;

import com.book.search.BackAction;

/**
 * Finishes the detail activity when the book is added to the shelf from the reader.
 */
class FinishOnShelfAddReceiver extends BackAction {
  final BookDetailActivity activity;

  FinishOnShelfAddReceiver(BookDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAction() {
    activity.finish();
  }
}
