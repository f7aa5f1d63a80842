/*
 * Butter Knife click listener for the reply screen's send view. Each click that the debouncing
 * base passes on runs the owner's submitComment to post the reply.
 */
package com.book.search.goodsearchbook.bookcomment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReplaySubmitListener extends DebouncingOnClickListener {
    final  ActivityBookCommentReplay_ViewBinding binding;
    final  ActivityBookCommentReplay owner;

    ReplaySubmitListener( ActivityBookCommentReplay_ViewBinding binding,  ActivityBookCommentReplay owner) {
        this.binding = binding;
        this.owner = owner;
    }


    @Override
    public void doClick(View view) {
        owner.submitComment();
    }
}
