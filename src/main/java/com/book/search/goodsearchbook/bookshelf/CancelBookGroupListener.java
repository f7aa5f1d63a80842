/*
 * Button callback for a MaterialDialog that keeps a reference to the group activity. Its onClick
 * body is empty, so pressing the button runs no code here.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.support.annotation.NonNull;

class CancelBookGroupListener     implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
  final BookGroupActivity activity;
  CancelBookGroupListener(BookGroupActivity activity){
    this.activity = activity;
  }
  @Override
  public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction action) {

  }
}
