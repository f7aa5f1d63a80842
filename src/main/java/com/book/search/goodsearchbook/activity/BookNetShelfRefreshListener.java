/*
 * Lets a swipe-to-refresh gesture reload the shelf by calling loadNetBooks on the
 * ActivityBookNetShelf it was built with.
 */
package com.book.search.goodsearchbook.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class BookNetShelfRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ActivityBookNetShelf shelf;

    BookNetShelfRefreshListener(ActivityBookNetShelf activityBookNetShelf) {
        shelf = activityBookNetShelf;
    }

    @Override
    public void onRefresh() {
        shelf.loadNetBooks();
    }

}
