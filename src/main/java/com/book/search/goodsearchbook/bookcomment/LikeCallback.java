/*
 * Handles the server's answer to a like request, showing toasts through the adapter's context and
 * raising the shown count on success. The new count is computed here from the count passed in, not
 * read from the reply.
 */
package com.book.search.goodsearchbook.bookcomment;

import android.widget.TextView;

import com.book.search.goodsearchbook.utils.ToastUtils;
import com.google.gson.JsonObject;

//点赞回调
class LikeCallback implements retrofit2.Callback<JsonObject> {
    final BookCommentAllAdapter adapter;
    final TextView likeCountView;
    final int likeCount;

    LikeCallback(BookCommentAllAdapter adapter, TextView likeCountView, int likeCount) {
        this.adapter = adapter;
        this.likeCountView = likeCountView;
        this.likeCount = likeCount;
    }

    @Override
    public void onResponse(retrofit2.Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
        if (response != null && response.isSuccessful()) {
            JsonObject object = response.body();
            // Only status 200 counts as success; any other status, a bad HTTP reply or a network
            // error gives the same failure toast.
            int status = object.get("status").getAsInt();
            if (status == 200) {
                //点赞成功
                ToastUtils.showStyledToast(adapter.context, "点赞成功");
                // A passed count of 5 shows "6".
                likeCountView.setText((likeCount + 1) + "");
            } else {
                ToastUtils.showStyledToast(adapter.context, "点赞失败,请检查网络");
            }
        } else {
            ToastUtils.showStyledToast(adapter.context, "点赞失败,请检查网络");
        }
    }

    @Override
    public void onFailure(retrofit2.Call<JsonObject> call, Throwable throwable) {
        ToastUtils.showStyledToast(adapter.context, "点赞失败,请检查网络");
    }
}
