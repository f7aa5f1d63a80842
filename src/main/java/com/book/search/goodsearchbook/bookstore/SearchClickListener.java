/*
 * Debounced click handler that forwards the tapped view to the fragment's searchClick;
 * DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
 */
package com.book.search.goodsearchbook.bookstore;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {
    final BookstoreFragment_ViewBinding binding;
    final BookstoreFragment fragment;

    SearchClickListener(BookstoreFragment_ViewBinding binding, BookstoreFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.searchClick(view);
    }
}
