/*
 * Shows the books of one category in a refreshable, paged list, taking the category id and name
 * from the launching intent. Each page request goes through loadPage, and BookListCallback writes
 * the results and paging state back into lastResponse and currentPage.
 */
package com.book.search.goodsearchbook.bookstore.category;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.book.search.goodsearchbook.base.BaseLoadMoreActivity;
import com.book.search.goodsearchbook.data.bean.LoadMoreBean;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;

import retrofit2.Call;

public class CategoryListActivity extends BaseLoadMoreActivity {

    Call<LoadMoreBean> bookCall;
    LoadMoreBean lastResponse;
    private String categoryId = "";
    int currentPage = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        categoryId = getIntent().getStringExtra("cid");
        String categoryName = getIntent().getStringExtra("cname");

        if(!TextUtils.isEmpty(categoryName)){
            tvTitle.setText(categoryName);
        }

        // With no category id no request is made and the spinner is never started.
        if (!TextUtils.isEmpty(categoryId)) {
            loadPage(0);
            swipeLayout.setRefreshing(true);
        }
    }

    @Override
    public void loadMoreData() {
        // Increments before requesting, so the request is for the page after the last one the
        // server reported.
        currentPage++;
        loadPage(currentPage);
    }

    @Override
    public void refreshData() {
        // Load-more is paused during a refresh; BookListCallback turns it back on unless the last
        // page was reached.
        adapter.setEnableLoadMore(false);
        loadPage(0);
    }

    public void loadPage(int page) {
        bookCall = RetrofitClient.getApiService(getBaseContext()).getCategoryBooks(categoryId, page + "");
        bookCall.enqueue(new BookListCallback(this,page));
    }

    @Override
    protected void onDestroy() {
        if (bookCall != null) {
            bookCall.cancel();
        }
        super.onDestroy();
    }

}
