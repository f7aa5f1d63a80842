/*
 * Process-wide state shared by the payment flow. A lazily created singleton holds the success and
 * pending views. init stores one static PaymentResultListener, which the order callbacks pass to
 * the plugin. bindViews points that listener's UI updates at the current screen, and unbindViews
 * clears them.
 */
package com.book.search.goodsearchbook.utils;

import android.content.Context;
import android.view.View;

public class PaymentManager {
    View successView;
    View pendingView;
    /**
     * Static, so each call to init replaces the listener, and the context it holds, for every
     * caller.
     */
    private static com.hftpay.plugin.b.a_2 paymentListener;

    private PaymentManager() {
    }

    /**
     * The holder class defers construction until the first getInstance call, and JVM class
     * initialization creates the instance exactly once.
     */
    private static class InstanceHolder {
        private static final PaymentManager instance = new PaymentManager();
    }

    public final static PaymentManager getInstance() {
        return InstanceHolder.instance;
    }

    public void init(final Context context) {
        paymentListener = new PaymentResultListener(this, context);
    }

    public static void bindViews(View s, View pendingView) {
        getInstance().successView = s;
        getInstance().pendingView = pendingView;
    }

    public void unbindViews() {
        getInstance().successView = null;
        getInstance().pendingView = null;
    }

    public com.hftpay.plugin.b.a_2 getPaymentPlugin() {
        return paymentListener;
    }
}
