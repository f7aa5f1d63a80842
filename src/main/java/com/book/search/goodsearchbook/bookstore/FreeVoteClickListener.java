/*
 * Opens FreeVoteActivity from the host fragment's activity for any click on the view it is
 * attached to, without checking the view id.
 */
package com.book.search.goodsearchbook.bookstore;

import android.view.View;

import com.book.search.goodsearchbook.bookstore.freevote.FreeVoteActivity;
import com.book.search.goodsearchbook.utils.ActivityNavigator;

class FreeVoteClickListener implements View.OnClickListener {
    final BookstoreFragment fragment;

    FreeVoteClickListener(BookstoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.openActivityClass(fragment.getActivity(), FreeVoteActivity.class);
    }
}
