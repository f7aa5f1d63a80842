/*
 * Fills the task list. The swipe spinner stops first on every reply or failure. A status-200 body
 * then replaces the adapter's data, and another status shows the server's msg with a period added.
 * An HTTP error, a missing body or a network failure shows a load-failed toast.
 */
package com.book.search.goodsearchbook.activity;

import com.book.search.goodsearchbook.data.netbean.NetTaskBean;
import com.book.search.goodsearchbook.utils.ToastUtils;

class TaskCallback implements retrofit2.Callback<NetTaskBean> {
    final ActivityTask task;
    TaskCallback(ActivityTask task) {
        this.task = task;
        }
    @Override
    public void onResponse(retrofit2.Call<NetTaskBean> call, retrofit2.Response<NetTaskBean> response) {
        task.activityNewUserTaskSwipeLayout.setRefreshing(false);
        if (response.isSuccessful() && response.body() != null) {
            if (response.body().getStatus() == 200) {
                // setNewData replaces the whole list, so each refresh shows only the tasks in this
                // reply.
                task.taskAdapter.setNewData(response.body().getResult());
            } else {
                ToastUtils.showStyledToast(task.getBaseContext(), response.body().getMsg() + ".");
            }
        } else {
            ToastUtils.showStyledToast(task.getBaseContext(), "获取数据失败");
        }
    }
    @Override
    public void onFailure(retrofit2.Call<NetTaskBean> call, Throwable t) {
        task.activityNewUserTaskSwipeLayout.setRefreshing(false);
        ToastUtils.showStyledToast(task.getBaseContext(), "获取数据失败");
    }
}
