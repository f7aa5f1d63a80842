package com.book.search.goodsearchbook.bookstore;

import java.util.Map;

class BookstoreCallback implements retrofit2.Callback<Map> {
    final BookstoreFramgnet framgnet;

    BookstoreCallback(BookstoreFramgnet framgnet) {
        this.framgnet = framgnet;
    }

    @Override
    public void onResponse(retrofit2.Call<Map> call, retrofit2.Response<Map> response) {
        // swipeRefreshLayout is null after unbind, so a response after onDestroyView is dropped.
        if (framgnet.swipeRefreshLayout != null) {
            framgnet.swipeRefreshLayout.setRefreshing(false);
            framgnet.renderData(response.body());
        }
    }

    /**
     * Failure shows the empty image, and tapping it retries the load.
     */
    @Override
    public void onFailure(retrofit2.Call<Map> call, Throwable t) {
        if (framgnet.swipeRefreshLayout != null) {
            framgnet.swipeRefreshLayout.setRefreshing(false);
            framgnet.showEmptyView();
        }
    }
}
