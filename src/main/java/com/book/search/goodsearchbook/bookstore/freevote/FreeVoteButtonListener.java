/*
 * Handles the vote button of one vote row and holds that row's adapter and book. When the user is
 * logged in, a tap sends voteForBook with the book's bid, and FreeVoteButtonCallback toasts the
 * server's message. Otherwise the login screen opens and no vote is sent, so the user must tap
 * again after signing in.
 */
package com.book.search.goodsearchbook.bookstore.freevote;

import android.view.View;

import com.book.search.goodsearchbook.activity.ActivityLogin;
import com.book.search.goodsearchbook.data.netbean.NetBookSotreFreeBean;
import com.book.search.goodsearchbook.utils.ActivityNavigator;
import com.book.search.goodsearchbook.utils.AppPreferences;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;

    class FreeVoteButtonListener implements View.OnClickListener {

        final FreeVoteActivity.FreeVoteAdapter adapter;
        final NetBookSotreFreeBean bean;

        FreeVoteButtonListener(FreeVoteActivity.FreeVoteAdapter adapter, NetBookSotreFreeBean bean) {
            this.adapter = adapter;
            this.bean = bean;
        }

        @Override
        public void onClick(View view) {

            if (AppPreferences.getInstance(adapter.activity).isLoggedIn()) {
                // Each tap overwrites the activity's voteCall, so the field refers only to the
                // latest vote request, while earlier requests keep running.
                adapter.activity.voteCall = RetrofitClient.getApiService(adapter.activity).voteForBook(bean.getBid());
                adapter.activity.voteCall.enqueue(new FreeVoteButtonCallback(this));
            } else {
                ActivityNavigator.openActivityClass(adapter.activity, ActivityLogin.class);
            }
        }
    }
