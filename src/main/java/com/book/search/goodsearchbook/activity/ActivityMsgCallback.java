package com.book.search.goodsearchbook.activity;

import com.book.search.goodsearchbook.netbean.NetNotifyMsg;
import com.book.search.goodsearchbook.utils.ToastUtils;

import e.b_2;
import e.d_2;
import e.u;

/**
 * Callback for the message-list request. Every outcome stops the refresh spinner, and every
 * failure shows the same toast.
 */
class ActivityMsgCallback implements d_2<NetNotifyMsg> {
    final ActivityMsg activity;

    ActivityMsgCallback(ActivityMsg activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<NetNotifyMsg> call, u<NetNotifyMsg> response) {
        activity.activityMsgSwiprefresh.setRefreshing(false);
        // A null or failed response leaves the adapter's current list untouched.
        if (response != null && response.a()) {
            activity.adapter.setNewData(response.b().getResult());
        } else {
            ToastUtils.showStyledToast(activity, "获取数据失败");
        }
    }

    @Override
    public void a(b_2<NetNotifyMsg> call, Throwable t) {
        ToastUtils.showStyledToast(activity, "获取数据失败");
        activity.activityMsgSwiprefresh.setRefreshing(false);
    }
}
