package com.book.search.goodsearchbook.search;

import com.book.search.goodsearchbook.data.bean.LoadMoreBean;
import com.book.search.goodsearchbook.data.netbean.NetBook;
import com.welreza.commlibrary.statusbar.MessageToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Applies one page of results. page is the one requested, where 0 means first load or
 * refresh.
 */
class SearchResultCallback implements Callback<LoadMoreBean> {


    final SearchResultActivity activity ;

    final int page;

    SearchResultCallback(SearchResultActivity activity,int page) {
        this.activity=activity;
        this.page=page;
    }


    @Override
    public void onResponse(Call<LoadMoreBean> call, Response<LoadMoreBean> response) {
        if (response.body() != null && response.body().getStatus() == 200) {
            activity.loadMoreBean = response.body();
            List<NetBook> newData = activity.loadMoreBean.getResult().getBooks().getData();
            // Page 0 replaces the list and stops the refresh spinner. Later pages append and
            // finish the load-more state.
            if (page == 0) {
                activity.swipeLayout.setRefreshing(false);

                if (newData.size() == 0)
                    activity.showEmptyView();
                else {
                    activity.showContentView();
                    activity.adapter.setNewData(newData);
                }
            } else {
                activity.adapter.addData(newData);
                activity.adapter.loadMoreComplete();
            }

            // currentPage follows the server value, not the requested one. For example, page 3 of
            // 3 ends loading more.
            activity.currentPage = activity.loadMoreBean.getResult().getBooks().getCurrentPage();
            if (activity.currentPage == activity.loadMoreBean.getResult().getBooks().getTotalPages())
                activity.adapter.loadMoreEnd(false);
        } else {
            // An error status (no body) or another status fails as the call does.
            onFailure(call, null);
        }

    }

    @Override
    public void onFailure(Call<LoadMoreBean> call, Throwable t) {
        // An error on the first page stops the spinner and shows the empty view. Later pages
        // toast, keep the items already loaded and let the footer ask for the same page again.
        if (page == 0) {
            activity.swipeLayout.setRefreshing(false);
            activity.showEmptyView();
        } else {
            MessageToast.show(activity, "出错了");
            activity.currentPage = page - 1;
            activity.adapter.loadMoreFail();
        }
    }
}
