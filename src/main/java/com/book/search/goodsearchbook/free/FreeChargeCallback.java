/*
 * Handles the reply to one free-charge page request and writes results straight into
 * FreeChargeFragment's bean, page, countdown and adapter fields. The page the callback was made
 * for decides the path. Page 1 replaces the list and restarts the header countdown from the first
 * book's free end time, while later pages append and close the load-more footer. Both success
 * paths copy the server's current page back and end loading once it equals the total.
 */
package com.book.search.goodsearchbook.free;

import com.book.search.goodsearchbook.data.bean.FreeChargeBean;
import com.welreza.commlibrary.util.CommonUtils;

import java.util.Calendar;
import java.util.List;

class FreeChargeCallback implements retrofit2.Callback<FreeChargeBean> {

  final FreeChargeFragment fragment;
  /**
   * The page this request asked for. It can differ from fragment.page, which later calls may have
   * changed.
   */
  final int page;

  FreeChargeCallback(FreeChargeFragment fragment, int page) {
    this.fragment = fragment;
    this.page = page;
  }

  @Override public void onResponse(retrofit2.Call<FreeChargeBean> call, retrofit2.Response<FreeChargeBean> response) {
    // Stops the pull-to-refresh spinner first, whatever the outcome.
    fragment.setRefreshing(false);
    // Only status 200 in the response bean counts as success; an error status has no body.
    if (response.body() != null && response.body().getStatus() == 200) {
      fragment.bean = response.body();
      List<FreeChargeBean.ResultBean.DataBean> data = fragment.bean.getResult().getData();
      if (page == 1) {
        if (data.size() == 0) {
          //第一页需要考虑到空列表的情况
          fragment.showEmpty();
        } else {
          fragment.showList();
          long endDate = data.get(0).getFree_end_time();
          long now = Calendar.getInstance().getTimeInMillis();
          // Milliseconds left until the first item's free time ends. For example, an end of
          // 1,000,000 minus a now of 940,000 gives 60,000 for a header countdown that ticks every
          // 1000 ms.
          long interval = endDate - now;
          if (fragment.countdown == null) {
            fragment.countdown = fragment.new HeadCountdown(interval, 1000L);
          } else {
            // The old timer is cancelled before it is replaced, so two timers never tick at once.
            fragment.countdown.cancel();
            fragment.countdown = null;
            fragment.countdown = fragment.new HeadCountdown(interval, 1000L);
          }
          fragment.countdown.start();
          fragment.adapter.setNewData(data);
        }
      } else {
        fragment.adapter.addData(data);
        fragment.adapter.loadMoreComplete();
      }
      fragment.page = fragment.bean.getResult().getCurrentpage();
      if (fragment.page == fragment.bean.getResult().getTotalpage()) {
        fragment.adapter.loadMoreEnd(false);
      }
    } else {
      // On the first page, failure shows the empty state. On later pages, it shows a toast, keeps
      // the list and hands the page back, so the footer's retry asks for it again.
      if (page == 1) {
        fragment.showEmpty();
      } else {
        CommonUtils.showToast(fragment.getActivity(), "出错了");
        fragment.page = page - 1;
        fragment.adapter.loadMoreFail();
      }
    }
  }

  @Override public void onFailure(retrofit2.Call<FreeChargeBean> call, Throwable t) {
    fragment.setRefreshing(false);
    if (page == 1) {
      fragment.showEmpty();
    } else {
      CommonUtils.showToast(fragment.getActivity(), "出错了");
      fragment.page = page - 1;
      fragment.adapter.loadMoreFail();
    }
  }
}
