/*
 * Retrofit callback for the submission from ShenSuActivity. Both outcomes first hide the loading
 * view, then show a toast. Only a successful HTTP response closes the activity.
 */
package com.book.search.goodsearchbook.setting;

import android.view.View;

import okhttp3.ResponseBody;

import com.book.search.goodsearchbook.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ShenSuCallback implements Callback<ResponseBody> {

    final ShenSuActivity activity;

    ShenSuCallback(ShenSuActivity target) {
        activity = target;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Hidden before the branch, so the spinner goes away whatever the status code.
        activity.activityFeedbackLoadingView.setVisibility(View.GONE);

        if (response.isSuccessful()) {
            ToastUtils.showStyledToast(activity.getBaseContext(), "申诉成功");
            activity.finish();
        } else {
            // This covers any non-2xx status, and the activity stays open so the user can send
            // again.
            ToastUtils.showStyledToast(activity.getBaseContext(), "申诉失败");
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        activity.activityFeedbackLoadingView.setVisibility(View.GONE);
        ToastUtils.showStyledToast(activity.getBaseContext(), "申诉失败");
    }

}
