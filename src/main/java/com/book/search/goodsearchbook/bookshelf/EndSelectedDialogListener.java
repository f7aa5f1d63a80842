/*
 * Dialog button callback that only calls the activity's endSelected, leaving select mode without
 * touching any stored data.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.support.annotation.NonNull;

class EndSelectedDialogListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
  final BookGroupActivity activity;
  EndSelectedDialogListener(BookGroupActivity activity){
    this.activity=activity;
  }
  @Override
  public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction action) {
    activity.endSelected();
  }
}
