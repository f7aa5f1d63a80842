/*
 * Calls ActivityMsg.loadMessages again each time the user pulls to refresh. The spinner stays on
 * until something calls setRefreshing(false).
 */
package com.book.search.goodsearchbook.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class MsgRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
    final ActivityMsg activity;

    MsgRefreshListener(ActivityMsg activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.loadMessages();
    }
}
