/*
 * Runs saveReadProgress on the UI thread when the engine reports going to the background.
 */
package com.book.search.goodsearchbook.detail;

class SaveProgressRunnable implements Runnable {
    final ReaderActivity reader;

    SaveProgressRunnable(ReaderActivity readerActivity) {
        this.reader = readerActivity;
    }

    @Override
    public void run() {
        reader.saveReadProgress();
    }
}
