/*
 * Click listener tied to the reply screen. Its onClick body is empty, so a click changes nothing.
 */
package com.book.search.goodsearchbook.bookcomment;

import android.view.View;

class ReplayClickListener implements View.OnClickListener {
    final  ActivityBookCommentReplay owner;

    ReplayClickListener( ActivityBookCommentReplay owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(View v) {
    }
}
