package com.book.search.goodsearchbook.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * This is debounced through ButterKnife, so a double tap does not call onRegister() twice.
 */
class RegisterClickListener extends DebouncingOnClickListener {
    final ActivityRegister_ViewBinding binding;
    final ActivityRegister center;
    RegisterClickListener(ActivityRegister_ViewBinding binding, ActivityRegister center) {
        this.binding = binding;this.center = center;
    }
    @Override
    public void doClick(View view) {
        center.onRegister();
    }
}
