/*
 * Shows one page-by-page recommendation feed for the sex value passed through newInstance, in a
 * pull-to-refresh list with a load-more footer. onCreateView reads the argument, wires the views
 * and adapter, and fetches page 1. onRefresh resets page to 1 and onLoadMoreRequested advances it,
 * then loadData asks for getAppNewsBySex(page, sex) and hands the reply to RecommendCallback.
 * onDestroyView unbinds the views and cancels the last request.
 */
package com.book.search.goodsearchbook.free;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.base.LazyLoadFragment;
import com.book.search.goodsearchbook.data.bean.RecommendBean;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.book.search.goodsearchbook.view.LoadMoreFooterView;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class RecommendSubFragment extends LazyLoadFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

  @BindView(R.id.recommend_recyclerview) RecyclerView recyclerView;
  @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
  RecommendSubAdapter adapter;
  Unbinder unbinder;

  int page = 1;
  /**
   * Stays 0 when there are no arguments, and Bundle.getInt also gives 0 when the key is absent.
   */
  private int sex = 0;
  private retrofit2.Call<RecommendBean> request;

  public static RecommendSubFragment newInstance(int sex) {
    RecommendSubFragment fragment = new RecommendSubFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("sex",sex);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    Bundle bundle = getArguments();
    if (bundle != null) {
      sex = bundle.getInt("sex");
    }
    View view = inflater.inflate(R.layout.fragment_sub_recommend, null);
    unbinder = ButterKnife.bind(this, view);
    initSwipeRefresh(swipeRefreshLayout);
    swipeRefreshLayout.setOnRefreshListener(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    adapter = new RecommendSubAdapter(getActivity());
    adapter.setEnableLoadMore(true);
    // Registers this fragment for load-more requests on recyclerView; each request bumps page in
    // onLoadMoreRequested.
    adapter.setOnLoadMoreListener(this, recyclerView);
    adapter.setLoadMoreView(new LoadMoreFooterView());
    recyclerView.setAdapter(adapter);
    loadData();
    return view;
  }

  @Override public void onRefresh() {
    page = 1;
    loadData();
  }

  @Override public void onLoadMoreRequested() {
    page++;
    loadData();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
    if (request != null && !request.isCanceled()) {
      request.cancel();
    }
  }

  @Override public void loadData() {
    // Each call replaces request, so onDestroyView can cancel only the most recent call.
    request = RetrofitClient.getApiService(getActivity()).getAppNewsBySex(page, sex);
    request.enqueue(new RecommendCallback(this));
  }
}
