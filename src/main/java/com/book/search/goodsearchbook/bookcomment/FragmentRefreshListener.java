/*
 * Pull-to-refresh listener that hands each pull to the fragment's refresh, which restarts loading
 * from page 0.
 */
package com.book.search.goodsearchbook.bookcomment;

import android.support.v4.widget.SwipeRefreshLayout;

class FragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BaseCommentFragment fragment;

    FragmentRefreshListener(BaseCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refresh();
    }
}
