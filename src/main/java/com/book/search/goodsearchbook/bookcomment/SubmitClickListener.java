/*
 * Tap handler on the dialog's title text. It runs CommentDialog.submit, where validation and
 * sending happen.
 */
package com.book.search.goodsearchbook.bookcomment;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final  CommentDialog owner;

    SubmitClickListener( CommentDialog owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(View v) {
        owner.submit();
    }
}
