/*
 * Reopens the reader gate that ReaderApplication keeps in its static enabled flag.
 * ReaderApplication registers it for the exit broadcast when the process starts, and it holds the
 * application it was made with.
 */
package com.book.search.goodsearchbook;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the reader's exit broadcast and lets the next reader launch through again.
 */
class ExitReadReceiver extends BroadcastReceiver {
    final ReaderApplication application;

    ExitReadReceiver(ReaderApplication application) {
        this.application = application;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any broadcast delivered here sets the shared static flag; the intent's contents are
        // never checked.
        ReaderApplication.enabled = true;
    }
}
