/*
 * Button callback for the update dialog's "later" action; it records the time when the update was
 * put off.
 */
package com.book.search.goodsearchbook.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class CancelUpdateListener implements MaterialDialog.SingleButtonCallback {
    final Context context;

    CancelUpdateListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
        // Saves the current wall-clock time through the shared AppPreferences instance.
        AppPreferences.getInstance(context).saveCancelUpdateTime();
    }
}
