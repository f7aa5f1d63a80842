/*
 * Debounced click handler that forwards the tapped view to the fragment's giftclick;
 * DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
 */
package com.book.search.goodsearchbook.bookstore;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GiftClickListener extends DebouncingOnClickListener {
    final BookstoreFragment_ViewBinding binding;
    final BookstoreFragment fragment;

    GiftClickListener(BookstoreFragment_ViewBinding binding, BookstoreFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.giftclick(view);
    }
}
