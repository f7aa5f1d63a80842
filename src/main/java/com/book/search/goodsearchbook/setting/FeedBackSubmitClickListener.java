/*
 * Debounced click handler on the feedback screen that passes a submit tap to
 * FeedBackActivity.submit, ignoring rapid repeat taps.
 */
package com.book.search.goodsearchbook.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedBackSubmitClickListener extends DebouncingOnClickListener {

    final FeedBackActivity_ViewBinding binding;

    final FeedBackActivity activity;

    FeedBackSubmitClickListener(FeedBackActivity_ViewBinding bind, FeedBackActivity target) {
        binding = bind;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.submit();
    }
}
