/*
 * Butter Knife click listener for the send view on the single-comment screen. Each click that the
 * debouncing base passes on runs the owner's submitComment.
 */
package com.book.search.goodsearchbook.bookcomment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentSubmitListener extends DebouncingOnClickListener {
    final  ActivityBookComment_ViewBinding binding;
    final  ActivityBookComment owner;

    CommentSubmitListener( ActivityBookComment_ViewBinding binding,  ActivityBookComment owner) {
        this.binding = binding;
        this.owner = owner;
    }


    @Override
    public void doClick(View view) {
        owner.submitComment();
    }
}
