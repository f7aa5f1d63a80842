/*
 * Debounced Butter Knife click handler for the task screen; each tap it lets through calls
 * task.showRule() and nothing else.
 */
package com.book.search.goodsearchbook.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowRuleClickListener extends DebouncingOnClickListener {
    final ActivityTask_ViewBinding binding;
    final ActivityTask task;
    ShowRuleClickListener(ActivityTask_ViewBinding binding, ActivityTask task) {
        this.binding = binding;
        this.task = task;
    }
    @Override
    public void doClick(View view) {
        task.showRule();
    }
}
