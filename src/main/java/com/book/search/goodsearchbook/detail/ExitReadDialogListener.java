/*
 * Bottom-dialog button callback that closes the dialog and queues ExitReadTask, so the native exit
 * runs on the GL thread.
 */
package com.book.search.goodsearchbook.detail;

import com.github.javiersantos.bottomdialogs.BottomDialog;

class ExitReadDialogListener implements BottomDialog.ButtonCallback {
  final ReaderActivity reader;

  ExitReadDialogListener(ReaderActivity reader) {
    this.reader = reader;
  }

  @Override
  public void onClick(BottomDialog bottomDialog) {
    bottomDialog.dismiss();
    reader.runOnGLThread(new ExitReadTask(this));
  }
}
