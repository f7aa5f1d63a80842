/*
 * Forwards a click to ActivityLogin.onLoginRegister. The DebouncingOnClickListener base ignores
 * further clicks until its posted re-enable runs, so a burst of taps makes one call.
 */
package com.book.search.goodsearchbook.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginRegisterClickListener extends DebouncingOnClickListener {
    final ActivityLogin_ViewBinding binding;
    final ActivityLogin target;

    LoginRegisterClickListener(ActivityLogin_ViewBinding binding, ActivityLogin target) {
        super();
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onLoginRegister();
    }
}
