/*
 * Debounced click handler that passes a tap on the disclaimer row to SettingActivity.onMianZE,
 * ignoring rapid repeat taps.
 */
package com.book.search.goodsearchbook.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DisclaimerClickListener extends DebouncingOnClickListener {

    final SettingActivity_ViewBinding binding;

    final SettingActivity activity;

    DisclaimerClickListener(SettingActivity_ViewBinding bind, SettingActivity target) {
        binding = bind;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onMianZE();
    }
}
