/*
 * Routes a tap to ActivityMsg.backclick(); ButterKnife's DebouncingOnClickListener ignores a click
 * that comes before the previous click has been re-enabled on the main thread.
 */
package com.book.search.goodsearchbook.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivityBackClickListener extends DebouncingOnClickListener {
    final ActivityMsg_ViewBinding binding;
    final ActivityMsg activity;

    ActivityBackClickListener(ActivityMsg_ViewBinding binding, ActivityMsg activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.backclick();
    }
}
