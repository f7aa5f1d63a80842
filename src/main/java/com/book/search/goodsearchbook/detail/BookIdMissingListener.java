/*
 * Finishes the reader activity when the user confirms the dialog that prepareBook shows for an
 * engine book that is missing or has no bookid.
 */
package com.book.search.goodsearchbook.detail;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class BookIdMissingListener implements MaterialDialog.SingleButtonCallback {
    final ReaderActivity reader;

    BookIdMissingListener(ReaderActivity readerActivity) {
        this.reader = readerActivity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        reader.finish();
    }
}
