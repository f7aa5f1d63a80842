/*
 * Forwards a tap on the results screen's back view to ViewAllActivity.onBackClick.
 */
package com.book.search.goodsearchbook.bookstore.topic;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final ViewAllActivity_ViewBinding binding;
    final ViewAllActivity activity;
    BackClickListener(ViewAllActivity_ViewBinding binding, ViewAllActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * ButterKnife's base class drops further taps until the main thread re-enables clicks, so a
     * quick double tap calls onBackClick once.
     */
    @Override
    public void doClick(View v) {
        activity.onBackClick(v);
    }
}
