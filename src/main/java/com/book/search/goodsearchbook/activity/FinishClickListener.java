/*
 * Debounced Butter Knife click handler for the task screen; each tap it lets through is passed to
 * task.onFinish(), and the listener does no other work.
 */
package com.book.search.goodsearchbook.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FinishClickListener extends DebouncingOnClickListener {
    final ActivityTask_ViewBinding binding;final ActivityTask task;
    FinishClickListener(ActivityTask_ViewBinding binding, ActivityTask task) {
        this.binding = binding;this.task = task;
    }
    @Override
    public void doClick(View view) {
        task.onFinish();
    }
}
