/*
 * Click listener bound to one comment. A click passes that comment and the adapter's context to
 * ActivityNavigator.openCommentReplies, so each row hands over its own comment.
 */
package com.book.search.goodsearchbook.bookcomment;

import android.view.View;

import com.book.search.goodsearchbook.data.netbean.NetBookCommentBean;
import com.book.search.goodsearchbook.utils.ActivityNavigator;

class ReplyClickListener implements View.OnClickListener {
    final NetBookCommentBean comment;
    final BookCommentAllAdapter adapter;

    ReplyClickListener(BookCommentAllAdapter adapter, NetBookCommentBean comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.openCommentReplies(adapter.context, comment);
    }
}
