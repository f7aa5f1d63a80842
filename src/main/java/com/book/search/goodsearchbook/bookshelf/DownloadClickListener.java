/*
 * Debounced click listener for the download button that forwards each accepted click to the
 * fragment's onViewClicked, which opens the download screen.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadClickListener extends DebouncingOnClickListener {
    final BookShelfFragment_ViewBinding binding;
    final BookShelfFragment fragment;

    DownloadClickListener(BookShelfFragment_ViewBinding binding, BookShelfFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked();
    }
}
