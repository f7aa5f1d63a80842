/*
 * GL-thread task that calls the native exitRead through its listener's reader.
 */
package com.book.search.goodsearchbook.detail;

class ExitReadTask implements Runnable {
  final ExitReadDialogListener owner;

  ExitReadTask(ExitReadDialogListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.reader.jniIntf.exitRead();
  }
}
