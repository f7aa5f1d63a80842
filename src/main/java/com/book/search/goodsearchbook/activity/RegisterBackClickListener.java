package com.book.search.goodsearchbook.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * DebouncingOnClickListener drops rapid repeat taps, so onRgisterBack() runs once per tap.
 */
class RegisterBackClickListener extends DebouncingOnClickListener {
    final ActivityRegister_ViewBinding binding;
    final ActivityRegister center;
    RegisterBackClickListener(ActivityRegister_ViewBinding binding, ActivityRegister center) {
        this.binding = binding;this.center = center;
    }
    @Override
    public void doClick(View view) {
        center.onRgisterBack();
    }
}
