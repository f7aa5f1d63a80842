/*
 * Calls ActivityChargeHistory.loadHistory again on each pull-to-refresh gesture. The spinner keeps
 * turning until something calls setRefreshing(false).
 */
package com.book.search.goodsearchbook.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class ChargeHistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
    final ActivityChargeHistory activity;

    ChargeHistoryRefreshListener(ActivityChargeHistory activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.loadHistory();
    }
}
