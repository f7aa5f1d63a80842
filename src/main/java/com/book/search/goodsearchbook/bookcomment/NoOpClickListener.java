/*
 * A click listener that does nothing; attaching it makes a view clickable, so the view absorbs
 * taps with no effect.
 */
package com.book.search.goodsearchbook.bookcomment;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final BookCommentAllAdapter adapter;

    NoOpClickListener(BookCommentAllAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // No action needed here.
    }
}
