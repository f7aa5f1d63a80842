/*
 * Forwards a debounced click to ActivityLogin.onWechatLogin. The DebouncingOnClickListener base
 * drops repeat taps made before its re-enable runs. WechatLoginViewClickListener makes the same
 * call.
 */
package com.book.search.goodsearchbook.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WechatLoginClickListener extends DebouncingOnClickListener {
    final ActivityLogin_ViewBinding binding;
    final ActivityLogin target;

    WechatLoginClickListener(ActivityLogin_ViewBinding binding, ActivityLogin target) {
        super();
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onWechatLogin();
    }
}
