/*
 * Handles the reply to one page request from CategoryListActivity, writing the books into the
 * activity's adapter and updating its paging state. A page of 0 means a first load or refresh, so
 * the list is replaced; any other page is appended. The activity's currentPage is then taken from
 * the server reply, and load-more is switched off once it reaches the total page count.
 */
package com.book.search.goodsearchbook.bookstore.category;

import com.orhanobut.logger.Logger;
import com.book.search.goodsearchbook.data.bean.LoadMoreBean;
import com.book.search.goodsearchbook.data.netbean.NetBook;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

class BookListCallback implements Callback<LoadMoreBean> {
    final int page;
    final CategoryListActivity activity;
    BookListCallback(CategoryListActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onResponse(Call<LoadMoreBean> call, Response<LoadMoreBean> response) {

        if(response.isSuccessful() && response.body().getStatus() == 200){
            activity.lastResponse = response.body();

            List<NetBook> booklist = activity.lastResponse.getResult().getBooks().getData();

            if(page == 0){
                activity.swipeLayout.setRefreshing(false);

                if(booklist.size() == 0){
                    activity.showEmptyView();
                }else{
                    activity.showContentView();
                    activity.adapter.setNewData(booklist);
                }
            }else{
                activity.adapter.addData(booklist);
                activity.adapter.loadMoreComplete();
            }

            // Overwritten with the server's page number, so the next loadMoreData asks for that
            // value plus one.
            activity.currentPage = activity.lastResponse.getResult().getBooks().getCurrentPage();

            // For example, a reply with current page 3 of 3 total pages ends paging, while current
            // page 2 of 3 keeps load-more on.
            if(activity.currentPage == activity.lastResponse.getResult().getBooks().getTotalPages()){
                activity.adapter.setEnableLoadMore(false);
                activity.adapter.loadMoreEnd(false);
            }else{
                activity.adapter.setEnableLoadMore(true);
            }
        }else{
            activity.showEmptyView();
        }
    }

    @Override
    public void onFailure(Call<LoadMoreBean> call, Throwable t) {
        Logger.d(t);
        activity.showEmptyView();
    }
}
