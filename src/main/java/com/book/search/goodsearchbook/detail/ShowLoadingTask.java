/*
 * Runnable that shows the reader's loading view when it runs.
 */
package com.book.search.goodsearchbook.detail;

class ShowLoadingTask implements Runnable {
  final ReaderActivity reader;

  ShowLoadingTask(ReaderActivity reader) {
    this.reader = reader;
  }

  @Override
  public void run() {
    reader.showLoadingView();
  }
}
