/*
 * Debounced Butter Knife click handler for the recharge center; each tap it lets through is passed
 * straight to center.wechatPay(), so the payment steps live in that method.
 */
package com.book.search.goodsearchbook.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WechatPayClickListener extends DebouncingOnClickListener {
    final ActivityRechargeCenter_ViewBinding binding;final ActivityRechargeCenter center;
    WechatPayClickListener(ActivityRechargeCenter_ViewBinding binding, ActivityRechargeCenter center) {
        this.binding = binding;this.center = center;
    }
    @Override
    public void doClick(View view) {
        center.wechatPay();
    }
}
