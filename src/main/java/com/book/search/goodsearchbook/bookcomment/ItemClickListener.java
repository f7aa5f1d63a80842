package com.book.search.goodsearchbook.bookcomment;

import android.view.View;

import com.book.search.goodsearchbook.data.netbean.NetBookCommentBean;
import com.book.search.goodsearchbook.utils.ActivityNavigator;

/**
 * Handles a tap on the whole row or on its reply button. Both open the replies for the comment
 * bound to that row.
 */
class ItemClickListener implements View.OnClickListener {
    final NetBookCommentBean comment;
    final BookCommentAdapter adapter;

    ItemClickListener(BookCommentAdapter adapter, NetBookCommentBean comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.openCommentReplies(adapter.context, comment);
    }
}
