/*
 * Wires a view in the free-books fragment to FreeChargeFragment.openSearch, leaving all navigation
 * to that method.
 */
package com.book.search.goodsearchbook.free;

import android.view.View;

/**
 * A click on the attached view opens search through the fragment.
 */
class SearchClickListener implements View.OnClickListener {

  final FreeChargeFragment fragment;

  SearchClickListener(FreeChargeFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    fragment.openSearch();
  }
}
