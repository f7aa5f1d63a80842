/*
 * Handles a page of comments for the all-comments screen. It stops the refresh spinner, then
 * either replaces the header and list for a first page or appends a later page. Load-more stays on
 * only while pages remain. Any unsuccessful or non-200 reply goes through onFailure, which steps
 * the page counter back.
 */
package com.book.search.goodsearchbook.bookcomment;

import com.book.search.goodsearchbook.data.netbean.NetAllCommentsBean;
import com.book.search.goodsearchbook.utils.ToastUtils;

class AllCommentsCallback implements retrofit2.Callback<NetAllCommentsBean> {
    final  ActivityBookCommentAll owner;

    AllCommentsCallback( ActivityBookCommentAll owner) {
        this.owner = owner;
    }


    @Override
    public void onResponse( retrofit2.Call<NetAllCommentsBean> call,  retrofit2.Response<NetAllCommentsBean> response) {
        if (owner.bookCommentAllSwiprefresh.isRefreshing()) {
            owner.bookCommentAllSwiprefresh.setRefreshing(false);
        }
        if (response != null && response.isSuccessful()) {
            if (response.body().getStatus() == 200) {
                NetAllCommentsBean bean = response.body();

                // owner.page follows the page the server reports, not the one that was requested.
                owner.page = bean.getResult().getComments().getCurrentPage();
                // Page 0 or 1 counts as a fresh load: the header is rebound, the list is replaced,
                // and load-more is enabled only if more pages exist.
                if (owner.page == 0 || owner.page == 1) {
                    owner.bindHeader(bean.getResult().getBookinfo());
                    owner.adapter.setNewData(bean.getResult().getComments().getData());
                    if (bean.getResult().getComments().getTotalPages() > 1) {
                        owner.adapter.setEnableLoadMore(true);
                    }
                } else {
                    owner.adapter.addData(bean.getResult().getComments().getData());
                    owner.adapter.loadMoreComplete();
                }
                // On the last page load-more turns off. For example, with 3 total pages, page 3 is
                // appended and then disabled, and a result of 1 of 1 never enables it.
                if (owner.page == bean.getResult().getComments().getTotalPages()) {
                    owner.adapter.setEnableLoadMore(false);
                }

            } else {
                // onFailure reads only the call and not the Throwable, so null is passed here.
                onFailure(call, null);
            }
        } else {
            onFailure(call, null);
        }

    }

    @Override
    public void onFailure( retrofit2.Call<NetAllCommentsBean> call,  Throwable t) {
        // A request cancelled when the screen closed leaves it as it is.
        if (call.isCanceled()) return;
        owner.bookCommentAllSwiprefresh.setRefreshing(false);
        // A failed load-more asks for the same page again when its footer is tapped.
        owner.page--;
        owner.adapter.loadMoreFail();
        ToastUtils.showStyledToast(owner.getBaseContext(), "获取数据失败");

    }
}
