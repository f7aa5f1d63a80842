package com.book.search.goodsearchbook.bookstore;

import java.util.Map;

class BookstoreCallback implements e.d_2<Map> {
    final BookstoreFramgnet framgnet;

    BookstoreCallback(BookstoreFramgnet framgnet) {
        this.framgnet = framgnet;
    }

    @Override
    public void a(e.b_2<Map> call, e.u<Map> response) {
        // swipeRefreshLayout is null after unbind, so a response after onDestroyView is dropped.
        if (framgnet.swipeRefreshLayout != null) {
            framgnet.swipeRefreshLayout.setRefreshing(false);
            framgnet.renderData(response.b());
        }
    }

    /**
     * Failure shows the empty image, and tapping it retries the load.
     */
    @Override
    public void a(e.b_2<Map> call, Throwable t) {
        if (framgnet.swipeRefreshLayout != null) {
            framgnet.swipeRefreshLayout.setRefreshing(false);
            framgnet.showEmptyView();
        }
    }
}
