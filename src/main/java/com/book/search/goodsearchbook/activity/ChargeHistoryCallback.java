/*
 * Loads charge history into ActivityChargeHistory's adapter from a Retrofit reply. The refresh
 * spinner stops on every outcome. An HTTP error shows a "no data" toast.
 */
package com.book.search.goodsearchbook.activity;

import com.orhanobut.logger.Logger;
import com.book.search.goodsearchbook.netbean.NetChargeHistoryBean;
import com.book.search.goodsearchbook.utils.ToastUtils;

class ChargeHistoryCallback implements retrofit2.Callback<NetChargeHistoryBean>{
    final ActivityChargeHistory activity;

    ChargeHistoryCallback(ActivityChargeHistory activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<NetChargeHistoryBean> call, retrofit2.Response<NetChargeHistoryBean> response) {
        this.activity.refreshLayout.setRefreshing(false);
        if(response != null && response.isSuccessful()) {
            // The body is logged before the status is checked, so every reply with HTTP success
            // reaches the log.
            Logger.d(response.body().toString());
            // A status other than 200 leaves the list unchanged and shows no toast.
            if(response.body().getStatus() == 200) {
                this.activity.adapter.setNewData(response.body().getResult());
            }
        } else {
            ToastUtils.showStyledToast(this.activity, "暂无充值数据");
        }

    }

    @Override
    public void onFailure(retrofit2.Call<NetChargeHistoryBean> call, Throwable t) {
        this.activity.refreshLayout.setRefreshing(false);
        // Failure stops the spinner, passes the error to Logger.d and shows the fetch-failed toast.
        Logger.d(t.toString());
        ToastUtils.showStyledToast(this.activity, "获取数据失败");
    }
}
