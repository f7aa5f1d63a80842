/*
 * Debounced Butter Knife click handler for the register screen; each tap it lets through is passed
 * to activity.onRegister(), which does the actual sign-up work.
 */
package com.book.search.goodsearchbook.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterClickListener extends DebouncingOnClickListener {
    final ActivityRegister_ViewBinding binding;
    final ActivityRegister activity;
    RegisterClickListener(ActivityRegister_ViewBinding binding, ActivityRegister activity) {
        this.binding = binding;this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onRegister();
    }
}
