/*
 * Results screen for the keyword passed in the "keys" extra, paging through server results via
 * BaseLoadMoreActivity. Page 0 serves both first load and pull-to-refresh, and load-more asks for
 * the page after currentPage. SearchResultCallback applies each response to the list.
 */
package com.book.search.goodsearchbook.search;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.base.BaseLoadMoreActivity;
import com.book.search.goodsearchbook.data.bean.LoadMoreBean;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import retrofit2.Call;

import org.json.JSONObject;

public class SearchResultActivity extends BaseLoadMoreActivity {

    private String keyword="";
    Call<LoadMoreBean> request;
    LoadMoreBean loadMoreBean;
    int currentPage = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Also used as the screen title and sent with a Search tracking event.
        keyword = getIntent().getStringExtra("keys");
        tvTitle.setText(keyword);

        loadPage(0);

        MixpanelAPI mixpanel = MixpanelAPI.getInstance(this, getString(R.string.MIXPANEL_TOKEN));
        JSONObject props = new JSONObject();
        try {
            props.put("Keywords", keyword);
        } catch (Exception e) {
        }
        mixpanel.track("Search", props);
    }

    @Override
    public void loadMoreData() {
        // currentPage moves ahead before the response. SearchResultCallback sets it to the
        // server's page on success, or back to page - 1 on failure.
        loadPage(++currentPage);
    }

    @Override
    public void refreshData() {
        // currentPage is not reset here; the page 0 response sets it from the server.
        loadPage(0);
    }

    public void loadPage(int page) {
        // request holds only the latest call, so onDestroy cancels that one alone.
        request = RetrofitClient.getApiService(getBaseContext()).searchBooks(keyword, "" + page, getPackageName());
        request.enqueue(new SearchResultCallback(this, page));
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    protected void onDestroy() {
        if (request != null)
            request.cancel();
        super.onDestroy();
    }

}
