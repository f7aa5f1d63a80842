/*
 * Sends a swipe-to-refresh gesture straight to the fragment's loadData, skipping the checks in
 * checkAndLoad, so dataLoaded is not changed by a pull.
 */
package com.book.search.goodsearchbook.base;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * <p>Fragment中SwipeRefreshLayout刷新监听器</p>
 */

class FragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final LazyLoadFragment fragment;


    FragmentRefreshListener(LazyLoadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadData();
    }
}
