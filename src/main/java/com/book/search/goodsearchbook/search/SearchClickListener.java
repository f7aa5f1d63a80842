/*
 * Debounced handler for the search icon. It runs SearchActivity.searchClick, the same path the
 * keyboard's search action takes.
 */
package com.book.search.goodsearchbook.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {

    final SearchActivity_ViewBinding binding;
    final SearchActivity activity;

    SearchClickListener(SearchActivity_ViewBinding binding, SearchActivity activity) {
        this.binding=binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        // Ignores the view; searchClick reads the input box itself.
        activity.searchClick();
    }
}
