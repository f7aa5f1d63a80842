/*
 * Debounced click handler for the clear icon. It forwards to SearchActivity.onViewClicked, whose
 * matching branch deletes the stored search words and removes every tag.
 */
package com.book.search.goodsearchbook.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearClickListener extends DebouncingOnClickListener {


    final SearchActivity_ViewBinding binding;
    final SearchActivity activity;

    ClearClickListener(SearchActivity_ViewBinding binding, SearchActivity activity) {
        this.binding=binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        // Shares onViewClicked with the back icon; only the id differs.
        activity.onViewClicked(view);
    }
}
