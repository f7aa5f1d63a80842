/*
 * Negative-button callback of the move-to-shelf confirmation built by GroupOptionListener. The
 * onClick body is empty, so cancelling leaves the selected books where they are.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.support.annotation.NonNull;

class CancelMoveListener  implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback{
  final GroupOptionListener parent;
  CancelMoveListener(GroupOptionListener parent){
    this.parent = parent;
  }
  @Override
  public void onClick (@NonNull com.afollestad.materialdialogs.MaterialDialog dialog,
      @NonNull com.afollestad.materialdialogs.DialogAction action){

  }
}
