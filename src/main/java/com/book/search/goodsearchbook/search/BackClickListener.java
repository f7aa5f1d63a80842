/*
 * Debounced click handler for the back icon. It passes the clicked view to
 * SearchActivity.onViewClicked, which picks the finish branch by the view's id.
 */
package com.book.search.goodsearchbook.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener{


    final SearchActivity_ViewBinding binding;
    final SearchActivity activity;

    BackClickListener(SearchActivity_ViewBinding binding, SearchActivity activity) {
        this.binding=binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        // The view is forwarded unchanged so its id selects the branch.
        activity.onViewClicked(view);
    }
}
