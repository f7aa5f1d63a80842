/*
 * Long-press handler for the settings screen that copies the current text of the activity's
 * aboutusTvQq view to the clipboard.
 */
package com.book.search.goodsearchbook.setting;

import android.view.View;

import com.book.search.goodsearchbook.utils.ClipboardUtils;

class AboutUsLongClickListener implements View.OnLongClickListener {

    final SettingActivity activity;

    AboutUsLongClickListener(SettingActivity target) {
        activity = target;
    }

    @Override
    public boolean onLongClick(View v) {
        ClipboardUtils.copyToClipboard(activity, activity.aboutusTvQq.getText().toString());
        // Returning false marks the long press as not consumed.
        return false;
    }
}
