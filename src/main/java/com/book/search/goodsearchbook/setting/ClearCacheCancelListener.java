/*
 * Dialog button callback for the cancel choice of the clear-cache prompt.
 */
package com.book.search.goodsearchbook.setting;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ClearCacheCancelListener implements MaterialDialog.SingleButtonCallback {

    final SettingActivity activity;

    ClearCacheCancelListener(SettingActivity target) {
        activity = target;
    }

    /**
     * Does nothing, so the cache and the displayed cache size stay as they were.
     */
    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

    }
}
