package com.book.search.goodsearchbook.activity;

import com.book.search.goodsearchbook.netbean.ChargeBean;
import com.book.search.goodsearchbook.utils.ToastUtils;

class ChargeDataCallback implements e.d_2<ChargeBean> {
    final ActivityRechargeCenter center;
    ChargeDataCallback(ActivityRechargeCenter center) {
        this.center = center;
    }
    @Override
    public void a(e.b_2<ChargeBean> call, e.u<ChargeBean> response) {
        if (response.a() && response.b().getStatus() == 200) {
            // Any exception while reading the nested result, such as a missing level, ends in the
            // same toast instead of a crash.
            try {
                ChargeBean bean = response.b();
                center.chargeList = bean.getResult().getChargedata().getData();
                center.showChargeList();
            } catch (Exception e) {
                ToastUtils.showStyledToast(center, "获取充值数据失败");
            }
        } else {
            ToastUtils.showStyledToast(center,"获取充值数据失败");
        }

    }
    @Override
    public void a(e.b_2<ChargeBean> call, Throwable t) {
        ToastUtils.showStyledToast(center, "获取充值数据失败");
    }
}
