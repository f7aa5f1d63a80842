/*
 * Pull-to-refresh handler that reloads the task screen by calling loadTasks() each time the swipe
 * layout fires.
 */
package com.book.search.goodsearchbook.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class TaskRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ActivityTask task;
    TaskRefreshListener(ActivityTask task) {
        this.task = task;
    }
    @Override
    public void onRefresh() {
        task.loadTasks();
    }
}
