/*
 * Forwards a debounced click to ActivityLogin.onWechatLogin, the same target
 * WechatLoginClickListener uses. The DebouncingOnClickListener base drops taps that come before
 * its re-enable runs.
 */
package com.book.search.goodsearchbook.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WechatLoginViewClickListener extends DebouncingOnClickListener {
    final ActivityLogin_ViewBinding binding;
    final ActivityLogin target;

    WechatLoginViewClickListener(ActivityLogin_ViewBinding binding, ActivityLogin target) {
        super();
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onWechatLogin();
    }
}
