package com.book.search.goodsearchbook.activity;

import com.book.search.goodsearchbook.utils.PopupUtils;
import com.book.search.goodsearchbook.utils.ToastUtils;
import com.google.gson.JsonObject;

/**
 * Handles the claimRechargeTaskReward reply. On success it reloads the task list and shows the
 * ticket popup at the tapped row.
 */
class TaskRewardAltCallback implements e.d_2<JsonObject> {
    final TaskRewardAltClickListener parent;
    TaskRewardAltCallback(TaskRewardAltClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void a(e.b_2<JsonObject> call, e.u<JsonObject> response) {
        if (response != null && response.a() && response.b() != null) {
            // A status other than 200 shows the reply's msg, so that key must be present.
            if (response.b().get("status").getAsInt() == 200) {
                ToastUtils.showStyledToast(parent.owner.activity.getBaseContext(), "领取成功");
                parent.owner.activity.loadTasks();
                PopupUtils.showTaskSuccessPopup(parent.owner.activity, parent.ticket.getTickets(), parent.holder.itemView);
            } else {
                ToastUtils.showStyledToast(parent.owner.activity.getBaseContext(),
                        response.b().get("msg").getAsString());
            }
        } else {
            ToastUtils.showStyledToast(parent.owner.activity.getBaseContext(),
                    "领取失败,请重试");
        }
    }
    @Override
    public void a(e.b_2<JsonObject> call, Throwable t) {
        ToastUtils.showStyledToast(parent.owner.activity.getBaseContext(),
                "领取失败,请重试");
    }
}
