/*
 * Single handler shared by the bookstore's entrance views. It looks at the clicked view's id to
 * pick the screen to open, always from the host fragment's activity.
 */
package com.book.search.goodsearchbook.bookstore;

import android.view.View;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.bookstore.category.CategoryActivity;
import com.book.search.goodsearchbook.bookstore.channel.ChannelBookListActivity;
import com.book.search.goodsearchbook.bookstore.rank.RankActivity;
import com.book.search.goodsearchbook.utils.ActivityNavigator;

class EntranceClickListener implements View.OnClickListener {
    final BookstoreFragment fragment;

    EntranceClickListener(BookstoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // An id outside these five cases falls through without opening anything, so a new entrance
        // view needs its own case here as well as this listener.
        switch (view.getId()) {
            case R.id.tv_entrance_boy:
                // The boy, girl and finish entrances all open ChannelBookListActivity and differ
                // only in the int passed: 0, 1 and 2 respectively.
                ChannelBookListActivity.start(fragment.getActivity(), 0);
                break;
            case R.id.tv_entrance_girl:
                ChannelBookListActivity.start(fragment.getActivity(), 1);
                break;
            case R.id.tv_entrance_finish:
                ChannelBookListActivity.start(fragment.getActivity(), 2);
                break;
            case R.id.tv_entrance_rank:
                // Rank and category have no extra arguments and go through the generic class-based
                // navigator.
                ActivityNavigator.openActivityClass(fragment.getActivity(), RankActivity.class);
                break;
            case R.id.tv_entrance_category:
                ActivityNavigator.openActivityClass(fragment.getActivity(), CategoryActivity.class);
                break;
        }
    }
}
