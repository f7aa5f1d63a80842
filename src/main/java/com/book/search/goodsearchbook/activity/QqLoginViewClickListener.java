/*
 * Forwards a debounced click to ActivityLogin.onQQLogin, the same target QqLoginClickListener
 * uses. The DebouncingOnClickListener base drops taps that come before its re-enable runs.
 */
package com.book.search.goodsearchbook.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QqLoginViewClickListener extends DebouncingOnClickListener {
    final ActivityLogin_ViewBinding binding;
    final ActivityLogin target;

    QqLoginViewClickListener(ActivityLogin_ViewBinding binding, ActivityLogin target) {
        super();
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onQQLogin();
    }
}
