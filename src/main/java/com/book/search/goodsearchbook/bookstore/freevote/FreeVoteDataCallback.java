/*
 * Handles the reply to the vote index request started in FreeVoteActivity.loadData. On success it
 * copies the free and vote lists into the activity and redraws through updateViews; otherwise it
 * shows a toast and leaves the current lists and views as they were.
 */
package com.book.search.goodsearchbook.bookstore.freevote;

import com.book.search.goodsearchbook.data.netbean.NetVoteBean;
import com.book.search.goodsearchbook.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

    class FreeVoteDataCallback implements Callback<NetVoteBean> {

        final FreeVoteActivity activity;

        FreeVoteDataCallback(FreeVoteActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(Call<NetVoteBean> call, Response<NetVoteBean> response) {
            // Two checks must pass: the HTTP status must be successful, and the body's own status
            // field must be 200. The || stops before body() is read on an HTTP error, whose body
            // is null. HTTP 200 with a status of 500 still takes the toast branch.
            if (!response.isSuccessful() || response.body().getStatus() != 200) {
                ToastUtils.showStyledToast(activity.getBaseContext(), "");
            } else {
                // Both fields are set before updateViews runs, because it reads them.
                activity.freeBooks = response.body().getResult().getFree();
                activity.voteBooks = response.body().getResult().getVotes();
                activity.updateViews();
            }
        }

        @Override
        public void onFailure(Call<NetVoteBean> call, Throwable t) {
            // Network errors end up here, and so does a request canceled in onDestroy.
            ToastUtils.showStyledToast(activity.getBaseContext(), "");
        }
    }
