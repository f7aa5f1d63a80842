package com.book.search.goodsearchbook.activity;

import com.b.a.e_2;
import com.book.search.goodsearchbook.netbean.NetChargeHistoryBean;
import com.book.search.goodsearchbook.utils.ToastUtils;

class ChargeHistoryCallback implements e.d_2<NetChargeHistoryBean>{
    final ActivityChargeHistory activity;

    ChargeHistoryCallback(ActivityChargeHistory activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(e.b_2<NetChargeHistoryBean> call, e.u<NetChargeHistoryBean> response) {
        // The refresh spinner stops before any branch, whatever the outcome.
        this.activity.refreshLayout.setRefreshing(false);
        if(response != null && response.a()) {
            e_2.a(response.b().toString());
            // A status other than 200 leaves the list unchanged with no toast. Only a null or
            // failed response shows the no-data toast.
            if(response.b().getStatus() == 200) {
                this.activity.adapter.setNewData(response.b().getResult());
            }
        } else {
            ToastUtils.showStyledToast(this.activity, "暂无充值数据");
        }

    }

    @Override
    public void a(e.b_2<NetChargeHistoryBean> call, Throwable t) {
        this.activity.refreshLayout.setRefreshing(false);
        // Failure stops the spinner, passes the error to e_2.a and shows the fetch-failed toast.
        e_2.a(t.toString());
        ToastUtils.showStyledToast(this.activity, "获取数据失败");
    }
}
