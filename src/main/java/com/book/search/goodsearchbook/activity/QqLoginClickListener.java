/*
 * Forwards a debounced click to ActivityLogin.onQQLogin. The DebouncingOnClickListener base drops
 * repeat taps before its re-enable runs. QqLoginViewClickListener makes the same call.
 */
package com.book.search.goodsearchbook.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QqLoginClickListener extends DebouncingOnClickListener {
    final ActivityLogin_ViewBinding binding;
    final ActivityLogin target;

    QqLoginClickListener(ActivityLogin_ViewBinding binding, ActivityLogin target) {
        super();
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onQQLogin();
    }
}
