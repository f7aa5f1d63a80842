/*
 * Reader bottom-dialog button callback that closes the dialog, shows the loading view with the
 * shelving message and then adds the book to the shelf.
 */
package com.book.search.goodsearchbook.detail;

import com.github.javiersantos.bottomdialogs.BottomDialog;

class AddToShelfDialogListener implements BottomDialog.ButtonCallback {
  final ReaderActivity reader;

  AddToShelfDialogListener(ReaderActivity reader) {
    this.reader = reader;
  }

  @Override
  public void onClick(BottomDialog bottomDialog) {
    bottomDialog.dismiss();
    reader.avloadingTitleTV.setText("正在放入书架");
    reader.showLoadingView();
    reader.addBookShelf();
  }
}
