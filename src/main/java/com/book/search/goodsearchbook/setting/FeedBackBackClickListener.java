/*
 * Debounced click handler on the feedback screen that passes a back tap to
 * FeedBackActivity.onBackFinish, ignoring rapid repeat taps.
 */
package com.book.search.goodsearchbook.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedBackBackClickListener extends DebouncingOnClickListener {

    final FeedBackActivity_ViewBinding binding;

    final FeedBackActivity activity;

    FeedBackBackClickListener(FeedBackActivity_ViewBinding bind, FeedBackActivity target) {
        binding = bind;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onBackFinish();
    }
}
