/*
 * Handles the result of the notification-message request for ActivityMsg. It stops the
 * pull-to-refresh spinner, then either replaces the adapter's rows with the returned result list
 * or shows a failure toast.
 */
package com.book.search.goodsearchbook.activity;

import com.book.search.goodsearchbook.netbean.NetNotifyMsg;
import com.book.search.goodsearchbook.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ActivityMsgCallback implements Callback<NetNotifyMsg> {
    final ActivityMsg activity;

    ActivityMsgCallback(ActivityMsg activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<NetNotifyMsg> call, Response<NetNotifyMsg> response) {
        // The spinner is stopped first so it ends whatever the outcome; onFailure also stops it,
        // after showing its toast.
        activity.activityMsgSwiprefresh.setRefreshing(false);
        if (response != null && response.isSuccessful()) {
            activity.adapter.setNewData(response.body().getResult());
        } else {
            ToastUtils.showStyledToast(activity, "获取数据失败");
        }
    }

    @Override
    public void onFailure(Call<NetNotifyMsg> call, Throwable t) {
        ToastUtils.showStyledToast(activity, "获取数据失败");
        activity.activityMsgSwiprefresh.setRefreshing(false);
    }
}
