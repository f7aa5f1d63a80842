package com.book.search.goodsearchbook.activity;

import com.book.search.goodsearchbook.data.netbean.NetTaskBean;
import com.book.search.goodsearchbook.utils.ToastUtils;

class TaskCallback implements e.d_2<NetTaskBean> {
    final ActivityTask task;
    TaskCallback(ActivityTask task) {
        this.task = task;
        }
    @Override
    public void a(e.b_2<NetTaskBean> call, e.u<NetTaskBean> response) {
        // The spinner stops first, so it clears on every reply, whatever its status.
        task.activityNewUserTaskSwipeLayout.setRefreshing(false);
        if (response.a() && response.b() != null) {
            if (response.b().getStatus() == 200) {
                task.taskAdapter.setNewData(response.b().getResult());
            } else {
                // A period is added to the server's message before it is shown.
                ToastUtils.showStyledToast(task.getBaseContext(), response.b().getMsg() + ".");
            }
        } else {
            ToastUtils.showStyledToast(task.getBaseContext(), "获取数据失败");
        }
    }
    @Override
    public void a(e.b_2<NetTaskBean> call, Throwable t) {
        // The spinner is also stopped when the request fails outright.
        task.activityNewUserTaskSwipeLayout.setRefreshing(false);
        ToastUtils.showStyledToast(task.getBaseContext(), "获取数据失败");
    }
}
