/*
 * Handles the reply to a reward claim sent by TaskRewardClickListener, reaching the activity, the
 * task and the row through that listener. On status 200 it shows a success toast, reloads the task
 * list, and shows the success popup with the task's tickets at the claimed row. Another status
 * shows the server's msg, and any failed or empty reply shows a retry toast.
 */
package com.book.search.goodsearchbook.activity;

import com.book.search.goodsearchbook.utils.PopupUtils;
import com.book.search.goodsearchbook.utils.ToastUtils;
import com.google.gson.JsonObject;

class TaskRewardCallback implements retrofit2.Callback<JsonObject> {
    final TaskRewardClickListener parent;
    TaskRewardCallback(TaskRewardClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onResponse(retrofit2.Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
        if (response != null && response.isSuccessful() && response.body() != null) {
            if (response.body().get("status").getAsInt() == 200) {
                ToastUtils.showStyledToast(parent.owner.activity.getBaseContext(), "领取成功");
                parent.owner.activity.loadTasks();
                // The popup is anchored to the itemView captured when the click happened, and it
                // takes its ticket count from the task bean stored at that time.
                PopupUtils.showTaskSuccessPopup(parent.owner.activity, parent.task.getTickets(), parent.holder.itemView);
            } else {
                ToastUtils.showStyledToast(parent.owner.activity.getBaseContext(),
                        response.body().get("msg").getAsString());
            }
        } else {
            // This runs when response is null, isSuccessful() is false, or there is no body.
            ToastUtils.showStyledToast(parent.owner.activity.getBaseContext(),
                    "领取失败,请重试");
        }
    }
    @Override
    public void onFailure(retrofit2.Call<JsonObject> call, Throwable t) {
        ToastUtils.showStyledToast(parent.owner.activity.getBaseContext(),
                "领取失败,请重试");
    }
}
