/*
 * Opens ActivityBookCommentAll for the tapped comment's book, passing the book id as the "bookid"
 * extra.
 */
package com.book.search.goodsearchbook.bookcomment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.data.netbean.NetBookCommentBean;

class ViewAllClickListener implements View.OnClickListener {
    final NetBookCommentBean comment;
    final BookCommentAdapter adapter;

    ViewAllClickListener(BookCommentAdapter adapter, NetBookCommentBean comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ActivityBookCommentAll.class);
        intent.putExtra("bookid", comment.getBookid());
        adapter.context.startActivity(intent);
        // overridePendingTransition exists only on Activity, so the slide-in and fade-out
        // animation is applied only when the context is one.
        if (adapter.context instanceof Activity) {
            ((Activity) adapter.context).overridePendingTransition(R.anim.slide_left_in, R.anim.fade_out);
        }
    }
}
