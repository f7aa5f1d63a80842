/*
 * Debounced Butter Knife click handler for the recharge center; each tap it accepts is forwarded
 * to center.monthVIP(), and the listener holds no state beyond its two references.
 */
package com.book.search.goodsearchbook.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MonthVipClickListener extends DebouncingOnClickListener {
    final ActivityRechargeCenter_ViewBinding binding;
    final ActivityRechargeCenter center;
    MonthVipClickListener(ActivityRechargeCenter_ViewBinding binding, ActivityRechargeCenter center) {
        this.binding = binding;this.center = center;
    }
    @Override
    public void doClick(View view) {
        center.monthVIP();
    }
}
