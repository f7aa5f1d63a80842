package com.book.search.goodsearchbook.activity;

import com.book.search.goodsearchbook.data.netbean.NetUserBookAutoChargeBean;

class AutoChargeCallback implements e.d_2<NetUserBookAutoChargeBean> {
    final ActivityUserBookAutoCharge charge;
    AutoChargeCallback(ActivityUserBookAutoCharge charge) {
        this.charge = charge;
    }
    @Override
    public void a(e.b_2<NetUserBookAutoChargeBean> call, e.u<NetUserBookAutoChargeBean> response) {
        // currentPage 0 means a first load or refresh, so the swipe spinner stops. Otherwise this
        // reply ends a load-more.
        if (charge.currentPage == 0) {
            charge.activityBookAutochargeLayoutSwipeLayout.setRefreshing(false);
        } else {
            charge.adapter.loadMoreEnd(false);
        }
        if (response.a() && response.b().getStatus() == 200) {
            // Page 0 replaces the list; any later page is appended.
            if (charge.currentPage == 0) charge.adapter.setNewData(response.b().getResult());
            else charge.adapter.addData(response.b().getResult());
            // currentPage takes the server's page number. After page 3 of 3 it equals totalpages,
            // and load-more is turned off.
            charge.currentPage = response.b().getCurrentpage();
            if (charge.currentPage == response.b().getTotalpages()) {
                charge.adapter.setEnableLoadMore(false);
            } else if (response.b().getTotalpages() > 1) {
                charge.adapter.setEnableLoadMore(true);
            }
        }
    }
    @Override
    public void a(e.b_2<NetUserBookAutoChargeBean> call, Throwable t) {
    }
}
