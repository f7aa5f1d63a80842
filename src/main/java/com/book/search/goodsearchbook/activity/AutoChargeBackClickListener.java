/*
 * Debounced Butter Knife click handler for the auto-charge screen; each tap it lets through calls
 * onBackActivity() on the activity it was built with, and does nothing else itself.
 */
package com.book.search.goodsearchbook.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AutoChargeBackClickListener extends DebouncingOnClickListener {
    final ActivityUserBookAutoCharge_ViewBinding binding;
    final ActivityUserBookAutoCharge charge;
    AutoChargeBackClickListener(ActivityUserBookAutoCharge_ViewBinding binding, ActivityUserBookAutoCharge charge) {
        this.binding = binding;
        this.charge = charge;
    }
    @Override
    public void doClick(View view) {
        charge.onBackActivity();
    }
}
