/*
 * Reacts to the charge-result broadcast that ReaderActivity registers in onCreate. A success
 * closes the buy-chapter dialog if one was created, while cancel and failure change nothing.
 */
package com.book.search.goodsearchbook.detail;

import com.book.search.goodsearchbook.ChargeCallback;

class ChargeResultReceiver extends ChargeCallback {
    final ReaderActivity reader;

    ChargeResultReceiver(ReaderActivity readerActivity) {
        this.reader = readerActivity;
    }

    @Override
    public void onSuccess() {
        //dismiss
        if (reader.progressHelper != null) {
            reader.progressHelper.dismissDialog();
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFailure() {
    }
}
