/*
 * Dialog button callback with the same effect as the end-selection button. It calls the activity's
 * endSelected and changes no stored data.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.support.annotation.NonNull;

class EndSelectionDialogListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
  final BookGroupActivity activity;
  EndSelectionDialogListener(BookGroupActivity activity){
    this.activity = activity;
  }
  @Override
  public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction action) {
    activity.endSelected();
  }
}
