package com.book.search.goodsearchbook.detail;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Confirm-button callback. It asks the reader to download this chapter from this source, then
 * closes the dialog.
 */
class DownloadConfirmListener implements MaterialDialog.SingleButtonCallback {
  final ReaderActivity reader;

  final String bookId;

  final int chapterIndex;

  final int sourceIndex;

  DownloadConfirmListener(ReaderActivity reader, String bookId, int chapterIndex, int sourceIndex) {
    this.reader = reader;
    this.bookId = bookId;
    this.chapterIndex = chapterIndex;
    this.sourceIndex = sourceIndex;
  }

  @Override
  public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
    reader.shouldDownLoad(bookId, chapterIndex, sourceIndex);
    dialog.dismiss();
  }
}
