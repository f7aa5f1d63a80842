package com.book.search.goodsearchbook.utils;

import android.app.Activity;

import com.book.search.goodsearchbook.adapter.DialogChargeAdapter;
import com.book.search.goodsearchbook.netbean.ChargeBean;

import e.b_2;
import e.d_2;
import e.u;

/**
 * Loads recharge options into the dialog's adapter. Any failure leaves the list unchanged and
 * shows a toast.
 */
class ChargeDataCallback implements d_2<ChargeBean> {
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
    public void a(b_2<ChargeBean> call, u<ChargeBean> response) {
        if (response.a()) {
            if (response.b().getStatus() == 200) {
                // Status 200 with a missing result, chargedata or data leaves the adapter
                // untouched and shows no toast.
                if (response.b() != null && response.b().getResult() != null
                        && response.b().getResult().getChargedata() != null
                        && response.b().getResult().getChargedata().getData() != null) {
                    adapter.setNewData(response.b().getResult().getChargedata().getData());
                }
            } else {
                ToastUtils.showStyledToast(activity, "获取充值数据失败");
            }


        } else {
            ToastUtils.showStyledToast(activity, "获取充值数据失败");
        }
    }

    @Override
    public void a(b_2<ChargeBean> call, Throwable t) {
        ToastUtils.showStyledToast(activity, "获取充值数据失败");
    }
}
