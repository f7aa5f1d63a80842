/*
 * run dereferences reader.feedbackDialog directly, so that field must be set before the task runs.
 */
package com.book.search.goodsearchbook.detail;

/**
 * Runnable that shows the reader's feedback dialog on the thread it is posted to.
 */
class ShowFeedbackTask implements Runnable {
  final ReaderActivity reader;

  ShowFeedbackTask(ReaderActivity reader) {
    this.reader = reader;
  }

  @Override
  public void run() {
    reader.feedbackDialog.showFeedbackDialog();
  }
}
