/*
 * Click handler for a view in the task list; it opens the login screen through ActivityNavigator,
 * using the adapter's activity as the starting point.
 */
package com.book.search.goodsearchbook.activity;

import android.view.View;

import com.book.search.goodsearchbook.utils.ActivityNavigator;

class TaskLoginClickListener implements View.OnClickListener {
    final ActivityTask.TaskAdapter owner;
    TaskLoginClickListener(ActivityTask.TaskAdapter owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        ActivityNavigator.openActivityClass(owner.activity, ActivityLogin.class);
    }
}
