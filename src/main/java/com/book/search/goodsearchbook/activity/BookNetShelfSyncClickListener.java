/*
 * Forwards a debounced click to ActivityBookNetShelf.bookTongbu. The DebouncingOnClickListener
 * base drops repeat taps that come before its re-enable runs, so one burst makes one call.
 */
package com.book.search.goodsearchbook.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BookNetShelfSyncClickListener extends DebouncingOnClickListener {
    final ActivityBookNetShelf_ViewBinding binding;
    final ActivityBookNetShelf target;

    BookNetShelfSyncClickListener(ActivityBookNetShelf_ViewBinding binding, ActivityBookNetShelf target) {
        super();
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.bookTongbu();
    }
}
