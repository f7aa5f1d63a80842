/*
 * Debounced click handler that passes a tap on the version-check row to
 * SettingActivity.onCheckVersion, ignoring rapid repeat taps.
 */
package com.book.search.goodsearchbook.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckVersionClickListener extends DebouncingOnClickListener {

    final SettingActivity_ViewBinding binding;

    final SettingActivity activity;

    CheckVersionClickListener(SettingActivity_ViewBinding bind, SettingActivity target) {
        binding = bind;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onCheckVersion();
    }
}
