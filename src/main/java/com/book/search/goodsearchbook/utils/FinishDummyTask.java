/*
 * Runnable that finishes the DummyActivity it was created with; that activity posts it with a
 * delay from onCreate.
 */
package com.book.search.goodsearchbook.utils;

class FinishDummyTask implements Runnable {
    final DummyActivity activity;

    FinishDummyTask(DummyActivity that) {
        this.activity = that;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
