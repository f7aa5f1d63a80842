/*
 * Handles one page of the user's auto-charge book list. It first stops the loading indicator,
 * then, on a status-200 reply, either replaces or extends the adapter's rows and copies the paging
 * counters back into the screen. Both choices read charge.currentPage as it stands when the reply
 * arrives. A good reply overwrites that value, so the next request sees the new page.
 */
package com.book.search.goodsearchbook.activity;

import com.book.search.goodsearchbook.data.netbean.NetUserBookAutoChargeBean;
import com.book.search.goodsearchbook.utils.ToastUtils;

class AutoChargeCallback implements retrofit2.Callback<NetUserBookAutoChargeBean> {
    final ActivityUserBookAutoCharge charge;
    AutoChargeCallback(ActivityUserBookAutoCharge charge) {
        this.charge = charge;
    }
    @Override
    public void onResponse(retrofit2.Call<NetUserBookAutoChargeBean> call, retrofit2.Response<NetUserBookAutoChargeBean> response) {
        // Page 0 stops the swipe spinner and any other page ends the load-more footer; this runs
        // before the status check, so the indicator stops even on an error reply.
        if (charge.currentPage == 0) {
            charge.activityBookAutochargeLayoutSwipeLayout.setRefreshing(false);
        } else {
            charge.adapter.loadMoreEnd(false);
        }
        if (response.isSuccessful() && response.body().getStatus() == 200) {
            if (charge.currentPage == 0) charge.adapter.setNewData(response.body().getResult());
            else charge.adapter.addData(response.body().getResult());
            // The server's counters replace the local ones; for example, currentpage 2 of
            // totalpages 2 disables load-more below, while 1 of 3 enables it.
            charge.currentPage = response.body().getCurrentpage();
            charge.totalPages = response.body().getTotalpages();
            // With one total page and a current page other than 1, neither branch runs, so
            // load-more keeps whatever state it had before.
            if (charge.currentPage == response.body().getTotalpages()) {
                charge.adapter.setEnableLoadMore(false);
            } else if (response.body().getTotalpages() > 1) {
                charge.adapter.setEnableLoadMore(true);
            }
        }
    }
    @Override
    public void onFailure(retrofit2.Call<NetUserBookAutoChargeBean> call, Throwable t) {
        // As on a reply, the spinner stops or the load-more ends.
        if (charge.currentPage == 0) {
            charge.activityBookAutochargeLayoutSwipeLayout.setRefreshing(false);
        } else {
            charge.adapter.loadMoreEnd(false);
        }
        ToastUtils.showStyledToast(charge, "获取数据失败");
    }
}
