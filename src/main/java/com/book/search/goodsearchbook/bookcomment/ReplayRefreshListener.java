/*
 * Pull-to-refresh for the reply screen resets the owner's page counter to 0 and then reloads the
 * replies through loadComments.
 */
package com.book.search.goodsearchbook.bookcomment;

import android.support.v4.widget.SwipeRefreshLayout;

class ReplayRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ActivityBookCommentReplay owner;

    ReplayRefreshListener( ActivityBookCommentReplay owner) {
        this.owner = owner;
    }


    @Override
    public void onRefresh() {
        owner.page = 0;
        owner.loadComments();
    }
}
