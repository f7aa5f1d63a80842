/*
 * Negative-button callback of the delete-group confirmation built by GroupActionListener. It
 * stores that parent, but its onClick body is empty, so cancelling changes no data.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.support.annotation.NonNull;

class CancelDeleteGroupListener     implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback{
  final GroupActionListener parent;
  CancelDeleteGroupListener(GroupActionListener parent){
    this.parent = parent;
  }
  @Override
  public void onClick (@NonNull com.afollestad.materialdialogs.MaterialDialog dialog,
      @NonNull com.afollestad.materialdialogs.DialogAction action){

  }
}
