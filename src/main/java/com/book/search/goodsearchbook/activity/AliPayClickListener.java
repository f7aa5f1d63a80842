/*
 * Debounced Butter Knife click handler for the recharge center; each tap it lets through is passed
 * straight to center.aliPay(), so any payment logic lives in that method.
 */
package com.book.search.goodsearchbook.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AliPayClickListener extends DebouncingOnClickListener {
    final ActivityRechargeCenter_ViewBinding binding;
    final ActivityRechargeCenter center;
    AliPayClickListener(ActivityRechargeCenter_ViewBinding binding, ActivityRechargeCenter center) {
        this.binding = binding;this.center = center;
    }
    @Override
    public void doClick(View view) {
        center.aliPay();
    }
}
