/*
 * Retrofit callback for the feedback submission. It always hides the loading view first, then
 * shows a toast. Only a successful response closes FeedBackActivity; an error status or a network
 * failure leaves the form open.
 */
package com.book.search.goodsearchbook.setting;

import android.view.View;

import okhttp3.ResponseBody;

import com.book.search.goodsearchbook.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FeedBackCallback implements Callback<ResponseBody> {

    final FeedBackActivity activity;

    FeedBackCallback(FeedBackActivity target) {
        activity = target;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        activity.activityFeedbackLoadingView.setVisibility(View.GONE);

        // Retrofit counts HTTP codes 200 to 299 as successful, so a 404 or 500 takes the else
        // branch.
        if (response.isSuccessful()) {
            ToastUtils.showStyledToast(activity.getBaseContext(), "反馈成功");
            activity.finish();
        } else {
            // The activity stays open, so the user's input is still there.
            ToastUtils.showStyledToast(activity.getBaseContext(), "反馈失败");
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        activity.activityFeedbackLoadingView.setVisibility(View.GONE);
        ToastUtils.showStyledToast(activity.getBaseContext(), "反馈失败");
    }

}
