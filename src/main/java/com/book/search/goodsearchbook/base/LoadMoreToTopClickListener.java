/*
 * Routes a debounced tap on the to-top button to BaseLoadMoreActivity.onClickToTop, which
 * smooth-scrolls the list back to position 0 once an adapter exists.
 */
package com.book.search.goodsearchbook.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoadMoreToTopClickListener extends DebouncingOnClickListener {
    final BaseLoadMoreActivity_ViewBinding binding;
    final BaseLoadMoreActivity activity;

    LoadMoreToTopClickListener(BaseLoadMoreActivity_ViewBinding binding, BaseLoadMoreActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickToTop();
    }
}
