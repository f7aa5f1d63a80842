package com.book.search.goodsearchbook.detail;

/**
 * Runnable that shows the reader's feedback dialog on the thread it is posted to.
 */
class ClearReaderTask implements Runnable {
  final ReaderActivity reader;

  ClearReaderTask(ReaderActivity reader) {
    this.reader = reader;
  }

  @Override
  public void run() {
    reader.readEnvironment.showFeedbackDialog();
  }
}
