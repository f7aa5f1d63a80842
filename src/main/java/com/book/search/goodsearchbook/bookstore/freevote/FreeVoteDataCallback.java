package com.book.search.goodsearchbook.bookstore.freevote;

import com.book.search.goodsearchbook.data.netbean.NetVoteBean;
import com.book.search.goodsearchbook.utils.ToastUtils;

import e.b_2;
import e.d_2;
import e.u;

    class FreeVoteDataCallback implements d_2<NetVoteBean> {

        final FreeVoteActivity activity;

        FreeVoteDataCallback(FreeVoteActivity activity) {
            this.activity = activity;
        }

        @Override
        public void a(b_2<NetVoteBean> call, u<NetVoteBean> response) {
            if (!response.a() || response.b().getStatus() != 200) {
                ToastUtils.showStyledToast(activity.getBaseContext(), "");
            } else {
                activity.freeBooks = response.b().getResult().getFree();
                activity.voteBooks = response.b().getResult().getVotes();
                activity.updateViews();
            }
        }

        @Override
        public void a(b_2<NetVoteBean> call, Throwable t) {
            ToastUtils.showStyledToast(activity.getBaseContext(), "");
        }
    }
