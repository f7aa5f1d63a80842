/*
 * Debounced click handler on the bookshelf fragment that passes the clicked view to searchClick.
 * Taps arriving in quick succession are dropped by the base class.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {
  final BookShelfFragment_ViewBinding binding;
  final BookShelfFragment fragment;

  SearchClickListener(BookShelfFragment_ViewBinding binding, BookShelfFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.searchClick(view);
  }
}
