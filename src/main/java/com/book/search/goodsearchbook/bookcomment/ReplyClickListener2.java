package com.book.search.goodsearchbook.bookcomment;

import android.view.View;

import com.book.search.goodsearchbook.data.netbean.NetBookCommentBean;
import com.book.search.goodsearchbook.utils.ActivityNavigator;

/**
 * Handles the reply button. It opens the same replies screen as a tap on the whole row.
 */
class ReplyClickListener2 implements View.OnClickListener {
    final NetBookCommentBean comment;
    final BookCommentAdapter adapter;

    ReplyClickListener2(BookCommentAdapter adapter, NetBookCommentBean comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.openCommentReplies(adapter.context, comment);
    }
}
