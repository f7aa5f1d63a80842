/*
 * Confirm-button callback from the non-Wi-Fi warning; it goes straight to the owning listener's
 * download and skips the Wi-Fi check.
 */
package com.book.search.goodsearchbook.utils;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ContinueDownloadListener implements MaterialDialog.SingleButtonCallback {
    final UpdateDownloadListener owner;

    ContinueDownloadListener(UpdateDownloadListener listener) {
        owner = listener;
    }

    @Override
    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
        owner.downloadApk();
    }
}
