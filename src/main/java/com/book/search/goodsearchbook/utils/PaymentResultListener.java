/*
 * Result listener given to the payment plugin; each of its four callbacks logs and toasts an
 * outcome. Only d changes anything else: it records a "Payment" event in Mixpanel under the app's
 * token. It then shows the success view and hides the pending view bound in PaymentManager,
 * skipping either view when it is null.
 */
package com.book.search.goodsearchbook.utils;

import android.content.Context;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.book.search.goodsearchbook.R;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.Map;

class PaymentResultListener implements com.hftpay.plugin.b.a_2 {
    final PaymentManager manager;
    final Context context;

    PaymentResultListener(PaymentManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void d(Map extras) {// 返回成功
        String token = context.getString(R.string.MIXPANEL_TOKEN);
        MixpanelAPI mMixpanel = MixpanelAPI.getInstance(context, token);
        mMixpanel.track("Payment");
        Logger.d("支付成功");
        ToastUtils.showStyledToast(context, "支付成功");
        if (manager.successView != null) {
            manager.successView.setVisibility(View.VISIBLE);
        }
        // INVISIBLE rather than GONE keeps the pending view's layout space, so the surrounding
        // layout does not shift.
        if (manager.pendingView != null) {
            manager.pendingView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void b(Map extras) {// 返回错误的处理
        Logger.d("支付失败");
        ToastUtils.showStyledToast(context, "支付失败");
    }

    @Override
    public void a(Map extras) {// 取消支付
        Logger.d("支付取消");
        ToastUtils.showStyledToast(context, "支付取消");
    }

    @Override
    public void c(Map extras) {// 处理中
        Logger.d("支付处理中");
        ToastUtils.showStyledToast(context, "支付处理中");
    }
}
