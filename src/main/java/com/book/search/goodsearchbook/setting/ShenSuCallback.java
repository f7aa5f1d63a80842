package com.book.search.goodsearchbook.setting;

import android.view.View;

import c.an;

import com.book.search.goodsearchbook.utils.ToastUtils;

import e.Call;
import e.Callback;
import e.Response;

/**
 * Result handler for the ShenSu submit call; the loading view is hidden whatever the outcome.
 */
class ShenSuCallback implements Callback<an> {

    final ShenSuActivity activity;

    ShenSuCallback(ShenSuActivity target) {
        activity = target;
    }

    @Override
    public void onResponse(Call<an> call, Response<an> response) {
        activity.activityFeedbackLoadingView.setVisibility(View.GONE);

        if (response.isSuccessful()) {
            ToastUtils.showStyledToast(activity.getBaseContext(), "申诉成功");
            // Only a successful response finishes ShenSuActivity; failures keep the screen and its
            // input.
            activity.finish();
        } else {
            ToastUtils.showStyledToast(activity.getBaseContext(), "申诉失败");
        }
    }

    @Override
    public void onFailure(Call<an> call, Throwable t) {
        activity.activityFeedbackLoadingView.setVisibility(View.GONE);
        ToastUtils.showStyledToast(activity.getBaseContext(), "申诉失败");
    }

}
