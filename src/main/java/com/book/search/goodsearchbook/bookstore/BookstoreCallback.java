/*
 * Receives the bookstore request's raw Map result and passes it to the fragment. On success it
 * renders the body, and on failure it shows the empty view; both paths stop the refresh spinner
 * first.
 */
package com.book.search.goodsearchbook.bookstore;

import java.util.Map;

class BookstoreCallback implements retrofit2.Callback<Map> {
    final BookstoreFragment fragment;

    BookstoreCallback(BookstoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<Map> call, retrofit2.Response<Map> response) {
        // With a null swipeRefreshLayout the whole result is ignored. renderData gets
        // response.body(), which Retrofit leaves null for a non-success HTTP code.
        if (fragment.swipeRefreshLayout != null) {
            fragment.swipeRefreshLayout.setRefreshing(false);
            fragment.renderData(response.body());
        }
    }

    @Override
    public void onFailure(retrofit2.Call<Map> call, Throwable t) {
        if (fragment.swipeRefreshLayout != null) {
            fragment.swipeRefreshLayout.setRefreshing(false);
            fragment.showEmptyView();
        }
    }
}
