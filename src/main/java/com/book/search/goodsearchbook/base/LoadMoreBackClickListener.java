/*
 * Routes a debounced tap on the back button of the load-more screen to
 * BaseLoadMoreActivity.onClickBack, which finishes the activity. A click that arrives while an
 * earlier one is still being debounced is dropped.
 */
package com.book.search.goodsearchbook.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoadMoreBackClickListener extends DebouncingOnClickListener {
    final BaseLoadMoreActivity_ViewBinding binding;
    final BaseLoadMoreActivity activity;

    LoadMoreBackClickListener(BaseLoadMoreActivity_ViewBinding binding, BaseLoadMoreActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickBack();
    }
}
