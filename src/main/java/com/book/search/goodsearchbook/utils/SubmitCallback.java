/*
 * Handles the reply to a feedback submission sent by FeedbackSubmitListener, reaching the activity
 * and the dialog through listener.feedbackDialog.
 */
package com.book.search.goodsearchbook.utils;

import com.google.gson.JsonObject;

/**
 * Turns a feedback submit reply into a toast. Only a body status of 200 also dismisses the dialog
 * held by listener.
 */
class SubmitCallback implements retrofit2.Callback<JsonObject>{

    SubmitCallback(FeedbackSubmitListener listener) {
        this.listener = listener;
    }

    final FeedbackSubmitListener listener;

    @Override
    public void onResponse(retrofit2.Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
        // A null, non-2xx or bodiless reply gets the same retry toast as a transport failure and
        // returns before the body is read.
        if (response == null || !response.isSuccessful() || response.body() == null) {
            ToastUtils.showStyledToast(this.listener.feedbackDialog.activity, "提交失败,请重试");
            return;
        }
        int status = response.body().get("status").getAsInt();
        if (status == 200) {
            ToastUtils.showStyledToast(this.listener.feedbackDialog.activity, "提交成功");
            this.listener.feedbackDialog.dialog.dismiss();
        } else {
            // Any non-200 status shows the server's msg text and leaves the dialog open.
            ToastUtils.showStyledToast(this.listener.feedbackDialog.activity, response.body().get("msg").getAsString());
        }
    }

    @Override
    public void onFailure(retrofit2.Call<JsonObject> call, Throwable t) {
        ToastUtils.showStyledToast(this.listener.feedbackDialog.activity, "提交失败,请重试");
    }
}
