/*
 * Handles a tap on a vote row's cover. It first enqueues clickVote with the book's bid, with the
 * reply going to FreeVoteCoverCallback, and then opens the book from its bookinfo at once. Because
 * the request runs in the background, the book opens whether or not the request succeeds.
 */
package com.book.search.goodsearchbook.bookstore.freevote;

import android.view.View;

import com.book.search.goodsearchbook.data.netbean.NetBookSotreFreeBean;
import com.book.search.goodsearchbook.utils.ActivityNavigator;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;

    class FreeVoteCoverClickListener implements View.OnClickListener {

        final FreeVoteActivity.FreeVoteAdapter adapter;
        final NetBookSotreFreeBean bean;

        FreeVoteCoverClickListener(FreeVoteActivity.FreeVoteAdapter adapter, NetBookSotreFreeBean bean) {
            this.adapter = adapter;
            this.bean = bean;
        }

        @Override
        public void onClick(View view) {
            RetrofitClient.getApiService(adapter.activity).clickVote(bean.getBid()).enqueue(new FreeVoteCoverCallback(this));

            ActivityNavigator.openBookFromNet(adapter.activity, bean.getBookinfo());
        }
    }
