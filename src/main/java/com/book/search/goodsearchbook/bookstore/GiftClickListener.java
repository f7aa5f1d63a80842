package com.book.search.goodsearchbook.bookstore;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced; passes gift icon taps to giftclick.
 */
class GiftClickListener extends DebouncingOnClickListener {
    final BookstoreFramgnet_ViewBinding binding;
    final BookstoreFramgnet framgnet;

    GiftClickListener(BookstoreFramgnet_ViewBinding binding, BookstoreFramgnet framgnet) {
        this.binding = binding;
        this.framgnet = framgnet;
    }

    @Override
    public void doClick(View view) {
        framgnet.giftclick(view);
    }
}
