/*
 * Receives the outcome of a payment from the hftpay plugin through four callbacks. a reports
 * cancelled, b failed, c processing and d success; each one logs and toasts that message.
 */
package com.book.search.goodsearchbook.activity;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.utils.ToastUtils;

import java.util.Map;

class PaymentResultListener implements com.hftpay.plugin.b.a_2 {
    final ActivityRechargeCenter center;
    PaymentResultListener(ActivityRechargeCenter center) {
        this.center = center;
    }
    @Override
    public void a(Map result) {
        com.orhanobut.logger.Logger.d("支付取消");
        ToastUtils.showStyledToast(center, "支付取消");
    }

    @Override
    public void b(Map result) {
        com.orhanobut.logger.Logger.d("支付失败");
        ToastUtils.showStyledToast(center, "支付失败");
    }

    @Override
    public void c(Map result) {
        com.orhanobut.logger.Logger.d("支付处理中");
        ToastUtils.showStyledToast(center, "支付处理中");
    }

    @Override
    public void d(Map result) {
        // Only the success path records a Mixpanel "Payment" event, using the token from string
        // resources, and then closes the recharge center.
        com.mixpanel.android.mpmetrics.MixpanelAPI.getInstance(center.context, center.getString(R.string.MIXPANEL_TOKEN)).track("Payment");
        com.orhanobut.logger.Logger.d("支付成功");
        ToastUtils.showStyledToast(center, "支付成功");
        center.finish();
    }
}
