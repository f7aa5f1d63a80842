/*
 * Base screen for a paged list that inflates activity_loadmore, binds its views, and connects a
 * SwipeRefreshLayout and the adapter's load-more callback to the abstract refreshData and
 * loadMoreData. A pull-down or a tap on the empty view leads to refreshData, and a load-more
 * request from the adapter leads to loadMoreData. showEmptyView and showContentView switch between
 * the placeholder and the list, so after either call exactly one of the two is visible.
 */
package com.book.search.goodsearchbook.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.view.LoadMoreFooterView;
import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class BaseLoadMoreActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    public BaseQuickAdapter adapter;
    @BindView(R.id.activity_loadmore_result_back_imv)
    ImageView activityLoadmoreResultBackImv;
    @BindView(R.id.activity_loadmore_result_recyclerview)
    protected RecyclerView recyclerView;
    @BindView(R.id.activity_loadmore_result_title)
    protected TextView tvTitle;
    @BindView(R.id.activity_load_more_layout_swipeLayout)
    public SwipeRefreshLayout swipeLayout;
    @BindView(R.id.activity_load_more_to_top)
    FrameLayout activityLoadMoreToTop;
    @BindView(R.id.activity_load_more_to_top_bg)
    TextView activityLoadMoreToTopBg;
    @BindView(R.id.emptyView)
    protected FrameLayout emptyView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loadmore);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout. initView has to follow binding, because it uses those fields.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Every subclass gets a FreeChargeBookAdapter here. The load-more listener is registered
        // together with recyclerView, and LoadMoreFooterView supplies the footer row.
        adapter = new FreeChargeBookAdapter(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setLoadMoreView(new LoadMoreFooterView());

        recyclerView.setAdapter(adapter);

        // An alpha of 64 out of 255 leaves the to-top background about 25% opaque.
        activityLoadMoreToTopBg.getBackground().setAlpha(64);
    }

    public abstract void refreshData();

    public abstract void loadMoreData();

    @OnClick(R.id.activity_loadmore_result_back_imv)
    public void onClickBack() {

        finish();
    }


    @OnClick(R.id.activity_load_more_to_top)
    public void onClickToTop() {
        if (adapter != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }


    @Override
    public void onRefresh() {

        refreshData();
    }

    @Override
    public void onLoadMoreRequested() {
        loadMoreData();
    }

    @OnClick(R.id.emptyView)
    public void onViewClicked() {

        // setRefreshing(true) only shows the spinner and does not notify the refresh listener, so
        // onRefresh is called directly.
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    public void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    public void showContentView() {
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }
}
