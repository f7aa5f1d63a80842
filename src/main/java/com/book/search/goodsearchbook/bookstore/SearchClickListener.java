package com.book.search.goodsearchbook.bookstore;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced; passes search icon taps to searchClick.
 */
class SearchClickListener extends DebouncingOnClickListener {
    final BookstoreFramgnet_ViewBinding binding;
    final BookstoreFramgnet framgnet;

    SearchClickListener(BookstoreFramgnet_ViewBinding binding, BookstoreFramgnet framgnet) {
        this.binding = binding;
        this.framgnet = framgnet;
    }

    @Override
    public void doClick(View view) {
        framgnet.searchClick(view);
    }
}
