/*
 * Butter Knife click listener for the single-comment screen's back view. Each click that the
 * debouncing base lets through ends in the owner's onBackFinish.
 */
package com.book.search.goodsearchbook.bookcomment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentBackListener extends DebouncingOnClickListener {
    final  ActivityBookComment_ViewBinding binding;
    final  ActivityBookComment owner;

    CommentBackListener( ActivityBookComment_ViewBinding binding,  ActivityBookComment owner) {
        this.binding = binding;
        this.owner = owner;
    }


    @Override
    public void doClick(View view) {
        owner.onBackFinish();
    }
}
