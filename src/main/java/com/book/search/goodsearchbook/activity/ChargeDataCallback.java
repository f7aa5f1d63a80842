/*
 * Loads the recharge center's price list. A status-200 reply stores the chargedata list on the
 * activity and then binds the adapter to it. Every failure shows the same toast: a transport
 * error, an HTTP error, another status, or an exception while reading the result.
 */
package com.book.search.goodsearchbook.activity;

import com.book.search.goodsearchbook.netbean.ChargeBean;
import com.book.search.goodsearchbook.utils.ToastUtils;

class ChargeDataCallback implements retrofit2.Callback<ChargeBean> {
    final ActivityRechargeCenter center;
    ChargeDataCallback(ActivityRechargeCenter center) {
        this.center = center;
    }
    @Override
    public void onResponse(retrofit2.Call<ChargeBean> call, retrofit2.Response<ChargeBean> response) {
        if (response.isSuccessful() && response.body().getStatus() == 200) {
            // The try turns an exception from the nested getters or from bindAdapter into the
            // failure toast, instead of letting it escape the callback.
            try {
                ChargeBean bean = response.body();
                center.chargeDataList = bean.getResult().getChargedata().getData();
                center.bindAdapter();
            } catch (Exception e) {
                ToastUtils.showStyledToast(center, "获取充值数据失败");
            }
        } else {
            ToastUtils.showStyledToast(center,"获取充值数据失败");
        }

    }
    @Override
    public void onFailure(retrofit2.Call<ChargeBean> call, Throwable t) {
        ToastUtils.showStyledToast(center, "获取充值数据失败");
    }
}
