/*
 * Retrofit callback for one page of recommendations. It reads and writes the fragment's page
 * counter, refresh layout and adapter directly, so fragment.page must still hold the number of the
 * page this response answers.
 */
package com.book.search.goodsearchbook.free;

import com.book.search.goodsearchbook.data.bean.RecommendBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the page the fragment asked for: page 1 replaces the list, later pages append. Reaching
 * the last page ends load-more; a failed later page is handed back so load-more asks for it again.
 */
class RecommendCallback implements Callback<RecommendBean> {
  final RecommendSubFragment fragment;

  RecommendCallback(RecommendSubFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResponse(Call<RecommendBean> call, Response<RecommendBean> response) {
    // A null refresh layout is taken as the fragment's views being released, so the response is
    // dropped without touching the adapter.
    if (fragment.swipeRefreshLayout == null) {
      return;
    }
    // The spinner is stopped on every response, good or bad.
    fragment.swipeRefreshLayout.setRefreshing(false);
    // The status in the body is checked, not the HTTP code; a body with any other status counts as
    // a failure.
    if (response.body() != null && response.body().getStatus() == 200) {
      RecommendBean.ResultBean result = response.body().getResult();
      if (fragment.page == 1) {
        fragment.adapter.setNewData(result.getData());
      } else {
        fragment.adapter.addData(result.getData());
        fragment.adapter.loadMoreComplete();
      }
      // With currentpage 3 of totalpage 3 load-more ends; a list of one page also ends here
      // straight after page 1.
      if (result.getCurrentpage() >= result.getTotalpage()) {
        fragment.adapter.loadMoreEnd(false);
      }
    } else {
      loadFailed();
    }
  }

  @Override
  public void onFailure(Call<RecommendBean> call, Throwable t) {
    if (fragment.swipeRefreshLayout == null) {
      return;
    }
    fragment.swipeRefreshLayout.setRefreshing(false);
    loadFailed();
  }

  private void loadFailed() {
    // A failed page 4 sets page back to 3. A failed page 1 undoes nothing and the list keeps its
    // old rows.
    if (fragment.page > 1) {
      fragment.page--;
      fragment.adapter.loadMoreFail();
    }
  }
}
