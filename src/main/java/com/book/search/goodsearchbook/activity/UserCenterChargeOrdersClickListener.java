/*
 * Forwards a click to ActivityUserCenter.chargeOrders. The DebouncingOnClickListener base ignores
 * clicks that arrive before its posted re-enable runs, so a burst of taps makes one call.
 */
package com.book.search.goodsearchbook.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserCenterChargeOrdersClickListener extends DebouncingOnClickListener {
    final ActivityUserCenter_ViewBinding binding;
    final ActivityUserCenter target;

    UserCenterChargeOrdersClickListener(ActivityUserCenter_ViewBinding binding, ActivityUserCenter target) {
        super();
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.chargeOrders();
    }
}
