/*
 * Handles a page of replies for the reply screen. It stops the refresh spinner, replaces the list
 * for a first page or appends a later one, and switches load-more off once the last page arrives.
 * Every kind of failure only shows a toast and leaves the page counter at the value the server
 * last reported.
 */
package com.book.search.goodsearchbook.bookcomment;

import com.book.search.goodsearchbook.data.netbean.NetAllCommentsBean;
import com.book.search.goodsearchbook.utils.ToastUtils;

class ReplayCallback implements retrofit2.Callback<NetAllCommentsBean> {
    final ActivityBookCommentReplay owner;

    ReplayCallback( ActivityBookCommentReplay owner) {
        this.owner = owner;
    }


    @Override
    public void onResponse( retrofit2.Call<NetAllCommentsBean> call,  retrofit2.Response<NetAllCommentsBean> response) {
        if (owner.bookCommentReplaySwiprefresh.isRefreshing()) {
            owner.bookCommentReplaySwiprefresh.setRefreshing(false);
        }
        if (response != null && response.isSuccessful()) {
            if (response.body().getStatus() == 200) {
                NetAllCommentsBean bean = response.body();

                // The counter takes the server's current page, not the page that was requested.
                owner.page = bean.getResult().getComments().getCurrentPage();
                if (owner.page == 0 || owner.page == 1) {
                    owner.adapter.setNewData(bean.getResult().getComments().getData());
                    // Load-more is turned on only when more than one page exists; for example, a
                    // result of 1 of 1 leaves it off.
                    if (bean.getResult().getComments().getTotalPages() > 1) {
                        owner.adapter.setEnableLoadMore(true);
                    }
                } else {
                    owner.adapter.addData(bean.getResult().getComments().getData());
                }
                if (owner.page == bean.getResult().getComments().getTotalPages()) {
                    owner.adapter.setEnableLoadMore(false);
                }

            } else {
                ToastUtils.showStyledToast(owner.getBaseContext(), "获取数据失败");
            }
        } else {
            ToastUtils.showStyledToast(owner.getBaseContext(), "获取数据失败");
        }

    }

    @Override
    public void onFailure( retrofit2.Call<NetAllCommentsBean> call,  Throwable t) {
        ToastUtils.showStyledToast(owner.getBaseContext(), "获取数据失败");
        // The spinner is stopped here as well, so a failed pull-to-refresh does not keep spinning.
        if (owner.bookCommentReplaySwiprefresh.isRefreshing()) {
            owner.bookCommentReplaySwiprefresh.setRefreshing(false);
        }

    }
}
