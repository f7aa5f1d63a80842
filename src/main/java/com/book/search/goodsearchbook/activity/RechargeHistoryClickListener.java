/*
 * Debounced Butter Knife click handler; each tap it lets through is forwarded to the recharge
 * center's toRechargeHistory(), and the listener does nothing more on its own.
 */
package com.book.search.goodsearchbook.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeHistoryClickListener extends DebouncingOnClickListener {
    final ActivityRechargeCenter_ViewBinding binding;
    final ActivityRechargeCenter center;
    RechargeHistoryClickListener(ActivityRechargeCenter_ViewBinding binding, ActivityRechargeCenter center) {
        this.binding = binding;this.center = center;
    }
    @Override
    public void doClick(View view) {
        center.toRechargeHistory();
    }
}
