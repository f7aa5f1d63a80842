package com.book.search.goodsearchbook.bookstore;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced; passes empty image taps to onViewClicked, which reloads.
 */
class EmptyImageClickListener extends DebouncingOnClickListener {
    final BookstoreFramgnet_ViewBinding binding;
    final BookstoreFramgnet framgnet;

    EmptyImageClickListener(BookstoreFramgnet_ViewBinding binding, BookstoreFramgnet framgnet) {
        this.binding = binding;
        this.framgnet = framgnet;
    }

    @Override
    public void doClick(View view) {
        framgnet.onViewClicked(view);
    }
}
