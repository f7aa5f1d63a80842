/*
 * Handles the addCommentLike result requested by BookCommentAdapter.zanComment. A like counts as
 * done only when the HTTP response succeeded and the JSON body's "status" field is 200. In that
 * case it toasts success and shows the count plus one. Every other outcome, including a network
 * failure, shows the same failure toast and leaves the count text unchanged.
 */
package com.book.search.goodsearchbook.bookcomment;

import android.widget.TextView;

import com.book.search.goodsearchbook.utils.ToastUtils;
import com.google.gson.JsonObject;

/**
 * Receives the result of a like request. zanCount holds the zan count before the like.
 */
class ZanCallback implements retrofit2.Callback<JsonObject> {
    final TextView zanCountView;
    final int zanCount;
    final BookCommentAdapter adapter;

    ZanCallback(BookCommentAdapter adapter, TextView zanCountView, int zanCount) {
        this.adapter = adapter;
        this.zanCountView = zanCountView;
        this.zanCount = zanCount;
    }

    @Override
    public void onResponse(retrofit2.Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
        if (null != response && response.isSuccessful()) {

            int status = response.body().get("status").getAsInt();
            if (status == 200) {
                ToastUtils.showStyledToast(adapter.context, "点赞成功");
                // The new count comes from the value captured at click time; for example, 7 before
                // the like shows "8".
                zanCountView.setText((zanCount + 1) + "");

            } else {
                ToastUtils.showStyledToast(adapter.context, "点赞失败,请检查网络");
            }
        } else {
            ToastUtils.showStyledToast(adapter.context, "点赞失败,请检查网络");
        }
    }

    @Override
    public void onFailure(retrofit2.Call<JsonObject> call, Throwable t) {
        ToastUtils.showStyledToast(adapter.context, "点赞失败,请检查网络");
    }
}
