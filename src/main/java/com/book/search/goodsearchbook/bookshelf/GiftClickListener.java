/*
 * Debounced click handler on the bookshelf fragment that passes the clicked view to the fragment's
 * giftclick. Rapid repeat taps are dropped by the base class.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GiftClickListener extends DebouncingOnClickListener {
  final BookShelfFragment_ViewBinding binding;
  final BookShelfFragment fragment;

  GiftClickListener(BookShelfFragment_ViewBinding binding, BookShelfFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.giftclick(view);
  }
}
