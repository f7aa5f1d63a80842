/*
 * Handles the end of saving the shelved book's chapters. A failure only shows a toast; a success
 * marks and disables the add button, then calls addBookRemotely.
 */
package com.book.search.goodsearchbook.free;

import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.utils.ToastUtils;

import org.litepal.crud.callback.SaveCallback;

/**
 * Runs once the chapters of the newly shelved book are saved: the button shows the book as shelved
 * and the server is told.
 */
class AddShelfCallback implements SaveCallback {
  final PreviewActivity activity;

  final DBBookEntry bookEntry;

  AddShelfCallback(PreviewActivity activity, DBBookEntry bookEntry) {
    this.activity = activity;
    this.bookEntry = bookEntry;
  }

  @Override
  public void onFinish(boolean success) {
    // On failure the button is left as it was, so the user can try again.
    if (!success) {
      ToastUtils.showStyledToast(activity, "加入书架失败");
      return;
    }
    activity.btnAddBookshelf.setText("已在书架");
    activity.disableButton(activity.btnAddBookshelf);
    // The remote add runs only after the local save has succeeded.
    activity.addBookRemotely();
  }
}
