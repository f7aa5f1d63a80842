/*
 * Debounced click handler that passes a tap on the feedback row to SettingActivity.onFeedBack,
 * ignoring rapid repeat taps.
 */
package com.book.search.goodsearchbook.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedBackClickListener extends DebouncingOnClickListener {

    final SettingActivity_ViewBinding binding;

    final SettingActivity activity;

    FeedBackClickListener(SettingActivity_ViewBinding bind, SettingActivity target) {
        binding = bind;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onFeedBack();
    }
}
