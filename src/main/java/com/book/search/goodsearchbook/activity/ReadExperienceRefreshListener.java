/*
 * Lets a swipe-to-refresh gesture reload the reading history by calling loadReadExperience on the
 * activity passed in.
 */
package com.book.search.goodsearchbook.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class ReadExperienceRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
     final ActivityReadExpericence expericence;

    ReadExperienceRefreshListener(ActivityReadExpericence expericence) {
        this.expericence = expericence;
    }

    @Override
    public void onRefresh() {
        expericence.loadReadExperience();
    }
}
