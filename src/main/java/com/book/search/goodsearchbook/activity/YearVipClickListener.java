/*
 * Debounced Butter Knife click handler for the recharge center; each tap it accepts is forwarded
 * to center.yearVIP(), and the listener holds no state beyond its two references.
 */
package com.book.search.goodsearchbook.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YearVipClickListener extends DebouncingOnClickListener {
    final ActivityRechargeCenter_ViewBinding binding;final ActivityRechargeCenter center;
    YearVipClickListener(ActivityRechargeCenter_ViewBinding binding, ActivityRechargeCenter center) {
        this.binding = binding;this.center = center;
    }
    @Override
    public void doClick(View view) {
        center.yearVIP();
    }
}
