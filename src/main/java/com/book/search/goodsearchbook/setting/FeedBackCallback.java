package com.book.search.goodsearchbook.setting;

import android.view.View;

import c.an;

import com.book.search.goodsearchbook.utils.ToastUtils;

import e.Call;
import e.Callback;
import e.Response;

/**
 * Result handler for the feedback submit call. The loading view is hidden on every outcome, so
 * none of them leaves the spinner showing.
 */
class FeedBackCallback implements Callback<an> {

    final FeedBackActivity activity;

    FeedBackCallback(FeedBackActivity target) {
        activity = target;
    }

    @Override
    public void onResponse(Call<an> call, Response<an> response) {
        activity.activityFeedbackLoadingView.setVisibility(View.GONE);

        if (response.isSuccessful()) {
            ToastUtils.showStyledToast(activity.getBaseContext(), "反馈成功");
            // Only success closes the screen; a failed or errored call leaves it open.
            activity.finish();
        } else {
            ToastUtils.showStyledToast(activity.getBaseContext(), "反馈失败");
        }
    }

    @Override
    public void onFailure(Call<an> call, Throwable t) {
        activity.activityFeedbackLoadingView.setVisibility(View.GONE);
        ToastUtils.showStyledToast(activity.getBaseContext(), "反馈失败");
    }

}
