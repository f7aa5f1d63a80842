/*
 * Debounced click handler for a view bound by BookstoreFragment_ViewBinding.
 * DebouncingOnClickListener drops rapid repeat clicks and calls doClick, which forwards the tapped
 * view to the fragment's onViewClicked.
 */
package com.book.search.goodsearchbook.bookstore;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmptyImageClickListener extends DebouncingOnClickListener {
    final BookstoreFragment_ViewBinding binding;
    final BookstoreFragment fragment;

    EmptyImageClickListener(BookstoreFragment_ViewBinding binding, BookstoreFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
