/*
 * Pull-to-refresh for the all-comments screen resets the owner's page counter to 0 and then
 * reloads the comments through loadComments.
 */
package com.book.search.goodsearchbook.bookcomment;

import android.support.v4.widget.SwipeRefreshLayout;

class AllCommentsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final  ActivityBookCommentAll owner;

    AllCommentsRefreshListener( ActivityBookCommentAll owner) {
        this.owner = owner;
    }


    @Override
    public void onRefresh() {
        owner.page = 0;
        owner.loadComments();
    }
}
