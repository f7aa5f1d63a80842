/*
 * Debounced Butter Knife click handler for the register screen; each tap it lets through is passed
 * to activity.onRgisterBack(), and nothing else happens here.
 */
package com.book.search.goodsearchbook.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterBackClickListener extends DebouncingOnClickListener {
    final ActivityRegister_ViewBinding binding;
    final ActivityRegister activity;
    RegisterBackClickListener(ActivityRegister_ViewBinding binding, ActivityRegister activity) {
        this.binding = binding;this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onRgisterBack();
    }
}
