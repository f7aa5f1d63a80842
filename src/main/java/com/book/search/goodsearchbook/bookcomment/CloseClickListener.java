/*
 * Click listener for the dialog's close icon. It calls CommentDialog.dismiss, which also hides the
 * soft keyboard.
 */
package com.book.search.goodsearchbook.bookcomment;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final  CommentDialog owner;

    CloseClickListener( CommentDialog owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(View view) {
        owner.dismiss();
    }
}
