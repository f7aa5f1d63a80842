/*
 * Receives the reward reply for the click listener that made the request, and reaches the task
 * screen through parent.owner.activity. Every outcome ends in one toast: success, the server's
 * msg, or a retry prompt. The retry prompt covers a bad HTTP reply, an empty body and a network
 * failure.
 */
package com.book.search.goodsearchbook.activity;

import com.book.search.goodsearchbook.utils.PopupUtils;
import com.book.search.goodsearchbook.utils.ToastUtils;
import com.google.gson.JsonObject;

/**
 * Handles the completeTask reply of the reading task. On success it reloads the task list and
 * shows the ticket popup at the tapped row.
 */
class ReadTaskRewardCallback implements retrofit2.Callback<JsonObject> {
    final ReadTaskRewardClickListener parent;
    ReadTaskRewardCallback(ReadTaskRewardClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onResponse(retrofit2.Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
        if (response != null && response.isSuccessful() && response.body() != null) {
            // A status other than 200 shows the reply's msg, so that key must be present.
            if (response.body().get("status").getAsInt() == 200) {
                ToastUtils.showStyledToast(parent.owner.activity.getBaseContext(), "领取成功");
                // The list is reloaded so the claimed task shows its new state. The popup then
                // shows the task's ticket count, anchored at the row that was tapped.
                parent.owner.activity.loadTasks();
                PopupUtils.showTaskSuccessPopup(parent.owner.activity, parent.task.getTickets(), parent.holder.itemView);
            } else {
                ToastUtils.showStyledToast(parent.owner.activity.getBaseContext(),
                        response.body().get("msg").getAsString());
            }
        } else {
            // Reached for a non-2xx HTTP status or a null body, where there is no server status
            // field to read.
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
