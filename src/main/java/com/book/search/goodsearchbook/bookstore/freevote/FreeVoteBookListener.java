/*
 * Handles taps on books in the free grid. Each tap sends recordVoteRead with the tapped book's id
 * through the activity's API service, without waiting, and passes the reply to
 * FreeVoteBookCallback.
 */
package com.book.search.goodsearchbook.bookstore.freevote;

import com.book.search.goodsearchbook.bookstore.topic.TopicGridAdapter;
import com.book.search.goodsearchbook.data.netbean.NetBook;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;

    class FreeVoteBookListener implements TopicGridAdapter.OnBookClickListener {

        final FreeVoteActivity activity;

        FreeVoteBookListener(FreeVoteActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onBookClick(NetBook book) {
            RetrofitClient.getApiService(activity).recordVoteRead(book.getId()).enqueue(new FreeVoteBookCallback(this));
        }
    }
