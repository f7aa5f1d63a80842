/*
 * Carries a chapter index to the UI thread for ReaderActivity.autoChargeUpdate, then sends the
 * auto-charge request for the current book with that index as its status value.
 */
package com.book.search.goodsearchbook.detail;

import org.cocos2dx.lib.Cocos2dxActivity;

class AutoChargeRunnable implements Runnable {
    final ReaderActivity reader;
    final int index;

    AutoChargeRunnable(ReaderActivity readerActivity, int chapterIndex) {
        this.reader = readerActivity;
        index = chapterIndex;
    }

    @Override
    public void run() {
        reader.requestAutoCharge(Cocos2dxActivity.getContext(),
                "app/usercenter/autocharge",
                reader.bookEntry.getBookId(), index);
    }
}
