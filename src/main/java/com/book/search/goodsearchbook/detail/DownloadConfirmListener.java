package com.book.search.goodsearchbook.detail;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Confirm-button callback. It asks the reader to download this chapter again from the same url
 * and offset, then closes the dialog.
 */
class DownloadConfirmListener implements MaterialDialog.SingleButtonCallback {
  final ReaderActivity reader;

  final String url;

  final int chapterIndex;

  final int charOffset;

  DownloadConfirmListener(ReaderActivity reader, String url, int chapterIndex, int charOffset) {
    this.reader = reader;
    this.url = url;
    this.chapterIndex = chapterIndex;
    this.charOffset = charOffset;
  }

  @Override
  public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
    reader.shouldDownLoad(url, chapterIndex, charOffset);
    dialog.dismiss();
  }
}
