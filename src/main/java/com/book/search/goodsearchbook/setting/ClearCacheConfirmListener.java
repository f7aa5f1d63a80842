/*
 * Dialog button callback for the confirm choice of the clear-cache prompt. It deletes the cache
 * through CacheUtils and then updates the size label on the settings screen.
 */
package com.book.search.goodsearchbook.setting;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.book.search.goodsearchbook.utils.CacheUtils;

class ClearCacheConfirmListener implements MaterialDialog.SingleButtonCallback {

    final SettingActivity activity;

    ClearCacheConfirmListener(SettingActivity target) {
        activity = target;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        CacheUtils.clearCache(activity.getBaseContext());
        // The label is set to a fixed zero text and is not measured again after clearing.
        activity.aboutusCacheSize.setText("0.0M");
    }
}
