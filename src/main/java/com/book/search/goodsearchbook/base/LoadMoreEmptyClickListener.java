/*
 * Routes a debounced tap on the empty placeholder to BaseLoadMoreActivity.onViewClicked. That
 * method shows the refresh spinner and calls onRefresh, which runs the subclass's refreshData.
 */
package com.book.search.goodsearchbook.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoadMoreEmptyClickListener extends DebouncingOnClickListener {
    final BaseLoadMoreActivity_ViewBinding binding;
    final BaseLoadMoreActivity activity;

    LoadMoreEmptyClickListener(BaseLoadMoreActivity_ViewBinding binding, BaseLoadMoreActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
