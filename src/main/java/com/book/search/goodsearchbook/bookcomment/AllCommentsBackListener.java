/*
 * Butter Knife click listener for the all-comments screen's back view. Each click that the
 * debouncing base passes on closes the screen through the owner's onFinishActivity.
 */
package com.book.search.goodsearchbook.bookcomment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AllCommentsBackListener extends DebouncingOnClickListener {
    final  ActivityBookCommentAll_ViewBinding binding;
    final  ActivityBookCommentAll owner;

    AllCommentsBackListener( ActivityBookCommentAll_ViewBinding binding,  ActivityBookCommentAll owner) {
        this.binding = binding;
        this.owner = owner;
    }


    @Override
    public void doClick(View view) {
        owner.onFinishActivity();
    }
}
