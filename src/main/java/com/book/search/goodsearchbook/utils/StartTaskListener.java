/*
 * Confirm-button callback for the new-user gift dialog; it passes the activity and ActivityTask to
 * ActivityNavigator.openActivityClass.
 */
package com.book.search.goodsearchbook.utils;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.book.search.goodsearchbook.activity.ActivityTask;

final class StartTaskListener implements MaterialDialog.SingleButtonCallback {
    final Activity activity;

    StartTaskListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
        // Uses the activity captured when the dialog was built.
        ActivityNavigator.openActivityClass(activity, ActivityTask.class);
    }
}
