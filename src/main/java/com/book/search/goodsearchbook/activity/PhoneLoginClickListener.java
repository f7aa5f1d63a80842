/*
 * Forwards a click to ActivityLogin.onPhoneLogin. The DebouncingOnClickListener base ignores
 * clicks that arrive before its re-enable runs, so rapid taps make one call.
 */
package com.book.search.goodsearchbook.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneLoginClickListener extends DebouncingOnClickListener {
    final ActivityLogin_ViewBinding binding;
    final ActivityLogin target;

    PhoneLoginClickListener(ActivityLogin_ViewBinding binding, ActivityLogin target) {
        super();
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onPhoneLogin();
    }
}
