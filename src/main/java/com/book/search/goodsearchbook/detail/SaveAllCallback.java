/*
 * Runs after the background chapter save in saveBookEntry; whatever the result, it hides the
 * loading view and leaves through the engine's own exit.
 */
package com.book.search.goodsearchbook.detail;

import org.litepal.crud.callback.SaveCallback;

class SaveAllCallback implements SaveCallback {
    final ReaderActivity reader;

    SaveAllCallback(ReaderActivity readerActivity) {
        this.reader = readerActivity;
    }

    @Override
    public void onFinish(boolean success) {
        reader.dismissLoadingView();
        reader.superExitRead();
    }
}
