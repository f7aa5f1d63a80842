/*
 * Shows a paged list of free books under a header that holds a countdown, with pull-to-refresh,
 * load-more and a search entry. onCreateView binds the views and wires the adapter, header and
 * listeners, and onViewCreated then shows the spinner and requests page 1. After that, onRefresh
 * resets the page counter to 1 and onLoadMoreRequested advances it. Each request goes through
 * loadData, which enqueues a Retrofit call answered by FreeChargeCallback. That callback and
 * HeadCountdown can run after the views are unbound, so the view helpers check for null first.
 */
package com.book.search.goodsearchbook.free;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.iwgang.countdownview.CountdownView;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.data.bean.FreeChargeBean;
import com.book.search.goodsearchbook.search.SearchActivity;
import com.book.search.goodsearchbook.utils.ActivityNavigator;
import com.book.search.goodsearchbook.utils.CountdownTimer;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.book.search.goodsearchbook.view.LoadMoreFooterView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import retrofit2.Call;

public class FreeChargeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    BaseQuickAdapter adapter;
    FreeChargeBean bean;
    @BindView(R.id.empty_img)
    ImageView emptyView;
    HeadCountdown countdown;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.rl_freecharge_search)
    RelativeLayout searchLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    Unbinder unbinder;
    private CountdownView countdownView;
    Call<FreeChargeBean> request;
    /**
     * Holds the last page requested. A refresh sets it to 1 and each load-more adds one, so a
     * refresh followed by two load-more calls leaves it at 3.
     */
    int page = 1;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_freecharge, null);
        // Binding must come before setupViews, which uses the bound recyclerView,
        // swipeRefreshLayout and searchLayout.
        this.unbinder = ButterKnife.bind(this, v);
        setupViews();
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner is shown before the first request, so the initial page-1 load looks the same
        // as a pull-to-refresh.
        setRefreshing(true);
        loadData(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which is why setRefreshing, showEmpty and
        // showList test for null before touching them.
        this.unbinder.unbind();
    }

    private void setupViews() {
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.adapter = new FreeChargeBookAdapter(getActivity());
        // When the list is scrolled to its end, the adapter calls onLoadMoreRequested, and
        // LoadMoreFooterView is drawn as the footer.
        this.adapter.setEnableLoadMore(true);
        this.adapter.setOnLoadMoreListener(this, this.recyclerView);
        this.adapter.setLoadMoreView(new LoadMoreFooterView());
        this.recyclerView.setAdapter(this.adapter);
        // The header carries the countdown view. CountdownFinishListener is built with this
        // fragment and is registered for the end of the countdown.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_freecharge_head, null);
        this.countdownView = headView.findViewById(R.id.ctv_freecharge_head_time);
        this.countdownView.setOnCountdownEndListener(new CountdownFinishListener(this));
        this.adapter.addHeaderView(headView);
        this.swipeRefreshLayout.setOnRefreshListener(this);
        this.searchLayout.setOnClickListener(new SearchClickListener(this));
    }

    /**
     * FreeChargeCallback gets both this fragment and the requested page number. The request field
     * is replaced on each call, so it holds only the latest call.
     */
    public void loadData(int page) {
        this.request = RetrofitClient.getApiService(getContext()).getFreeRankPage(page);
        this.request.enqueue(new FreeChargeCallback(this, page));
    }

    @Override
    public void onRefresh() {
        // Starts again from page 1, the same page the first load in onViewCreated requests.
        this.page = 1;
        loadData(this.page);
    }

    void setRefreshing(boolean isRefreshing) {
        if (this.swipeRefreshLayout != null) {
            this.swipeRefreshLayout.setRefreshing(isRefreshing);
        }
    }

    final void showEmpty() {
        // unbind clears emptyView and recyclerView together, so testing emptyView alone also
        // guards the recyclerView call.
        if (this.emptyView != null) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
        }
    }

    final void showList() {
        if (this.emptyView != null) {
            this.emptyView.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void openSearch() {
        ActivityNavigator.openActivityClass(getActivity(), SearchActivity.class);
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is incremented before loading, so the first load-more after a refresh
        // requests page 2.
        this.page++;
        loadData(this.page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // An exception from cancel is printed and swallowed, so it cannot escape onDestroy.
        try {
            if (this.countdown != null) {
                this.countdown.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Drives the header countdown and reloads the list when it runs out
    class HeadCountdown extends CountdownTimer {
        public HeadCountdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Reloads from page 1 through the same path as pull-to-refresh.
            FreeChargeFragment.this.onRefresh();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Pushes the remaining milliseconds into the header's countdown view on every tick.
            FreeChargeFragment.this.countdownView.updateShow(millisUntilFinished);
        }
    }
}
