/*
 * Retrofit callback that fills the buy-chapter dialog's charge adapter with the price options
 * returned by the server. The options are loaded only when three things hold: the HTTP call
 * succeeds, the body status is 200, and every level down to getChargedata().getData() is non-null.
 * A non-2xx response, a status other than 200 and a network failure each show the same failure
 * toast. A 200 reply with a missing level changes nothing and shows nothing.
 */
package com.book.search.goodsearchbook.utils;

import android.app.Activity;

import com.book.search.goodsearchbook.adapter.DialogChargeAdapter;
import com.book.search.goodsearchbook.netbean.ChargeBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ChargeDataCallback implements Callback<ChargeBean> {
    final BuyChapterDialog session;
    final DialogChargeAdapter adapter;
    final Activity activity;

    ChargeDataCallback(BuyChapterDialog activity, DialogChargeAdapter adp,
                              Activity context) {
        this.session = activity;
        this.adapter = adp;
        this.activity = context;
    }

    @Override
    public void onResponse(Call<ChargeBean> call, Response<ChargeBean> response) {
        if (response.isSuccessful()) {
            if (response.body().getStatus() == 200) {
                if (response.body() != null && response.body().getResult() != null
                        && response.body().getResult().getChargedata() != null
                        && response.body().getResult().getChargedata().getData() != null) {
                    // setNewData replaces the list shown in the dialog with this response's
                    // options.
                    adapter.setNewData(response.body().getResult().getChargedata().getData());
                }
            } else {
                ToastUtils.showStyledToast(activity, "获取充值数据失败");
            }


        } else {
            ToastUtils.showStyledToast(activity, "获取充值数据失败");
        }
    }

    @Override
    public void onFailure(Call<ChargeBean> call, Throwable t) {
        ToastUtils.showStyledToast(activity, "获取充值数据失败");
    }
}
