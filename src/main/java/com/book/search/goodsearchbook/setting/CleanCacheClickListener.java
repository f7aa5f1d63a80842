/*
 * Debounced click handler that passes a tap on the clean-cache row to
 * SettingActivity.onCleanCache, ignoring rapid repeat taps.
 */
package com.book.search.goodsearchbook.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CleanCacheClickListener extends DebouncingOnClickListener {

    final SettingActivity_ViewBinding binding;

    final SettingActivity activity;

    CleanCacheClickListener(SettingActivity_ViewBinding bind, SettingActivity target) {
        binding = bind;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onCleanCache();
    }
}
