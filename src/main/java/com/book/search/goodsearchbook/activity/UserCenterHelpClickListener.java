/*
 * Forwards a click to ActivityUserCenter.onHelp. The DebouncingOnClickListener base ignores clicks
 * that arrive before its posted re-enable runs, so rapid taps make one call.
 */
package com.book.search.goodsearchbook.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserCenterHelpClickListener extends DebouncingOnClickListener {
    final ActivityUserCenter_ViewBinding binding;
    final ActivityUserCenter target;

    UserCenterHelpClickListener(ActivityUserCenter_ViewBinding binding, ActivityUserCenter target) {
        super();
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onHelp();
    }
}
