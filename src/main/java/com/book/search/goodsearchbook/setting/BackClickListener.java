/*
 * Debounced click handler that sends a back tap to SettingActivity.onBackImg; ButterKnife's
 * DebouncingOnClickListener skips rapid repeat taps before it calls doClick.
 */
package com.book.search.goodsearchbook.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {

    final SettingActivity_ViewBinding binding;

    final SettingActivity activity;

    BackClickListener(SettingActivity_ViewBinding bind, SettingActivity target) {
        binding = bind;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onBackImg();
    }
}
