package com.book.search.goodsearchbook.bookstore;

import android.view.View;

import com.book.search.goodsearchbook.bookstore.freevote.FreeVoteActivity;
import com.book.search.goodsearchbook.utils.ActivityNavigator;

/**
 * Opens FreeVoteActivity when the header's free section is tapped.
 */
class FreeVoteClickListener implements View.OnClickListener {
    final BookstoreFramgnet framgnet;

    FreeVoteClickListener(BookstoreFramgnet framgnet) {
        this.framgnet = framgnet;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.openActivityClass(framgnet.getActivity(), FreeVoteActivity.class);
    }
}
