/*
 * Calls ActivityBuyChapterList.loadBuyHistory again each time the user pulls to refresh. The
 * spinner stays on until something calls setRefreshing(false).
 */
package com.book.search.goodsearchbook.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class BuyChapterListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ActivityBuyChapterList activity;

    BuyChapterListRefreshListener(ActivityBuyChapterList activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.loadBuyHistory();
    }
}
