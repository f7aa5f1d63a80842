/*
 * Forwards a click to ActivityBookNetShelf.onclickBack. The DebouncingOnClickListener base ignores
 * clicks that arrive before its posted re-enable runs, so a burst of rapid taps makes one call.
 */
package com.book.search.goodsearchbook.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BookNetShelfBackClickListener extends DebouncingOnClickListener {
    final ActivityBookNetShelf_ViewBinding binding;
    final ActivityBookNetShelf target;

    BookNetShelfBackClickListener(ActivityBookNetShelf_ViewBinding binding, ActivityBookNetShelf target) {
        super();
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onclickBack();
    }
}
