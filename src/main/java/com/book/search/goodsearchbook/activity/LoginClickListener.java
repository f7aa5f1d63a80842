/*
 * Forwards a debounced click to ActivityLogin.onLogin. The DebouncingOnClickListener base drops
 * repeat taps made before its re-enable runs.
 */
package com.book.search.goodsearchbook.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener extends DebouncingOnClickListener {
    final ActivityLogin_ViewBinding binding;
    final ActivityLogin target;

    LoginClickListener(ActivityLogin_ViewBinding binding, ActivityLogin target) {
        super();
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onLogin();
    }
}
