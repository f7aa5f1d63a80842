/*
 * Reports the outcome of a post sent from CommentDialog.submit. type 1 marks a chapter complaint
 * and any other value a book comment, and it chooses the wording of the success and
 * network-failure toasts.
 */
package com.book.search.goodsearchbook.bookcomment;

import com.book.search.goodsearchbook.activity.ActivityLogin;
import com.book.search.goodsearchbook.utils.ActivityNavigator;
import com.book.search.goodsearchbook.utils.ToastUtils;
import com.google.gson.JsonObject;

class SubmitCallback implements retrofit2.Callback<JsonObject> {
    final  CommentDialog owner;
    final int type;

    SubmitCallback( CommentDialog owner, int type) {
        this.owner = owner;
        this.type = type;
    }


    @Override
    public void onResponse( retrofit2.Call<JsonObject> call,  retrofit2.Response<JsonObject> response) {
        if (response != null && response.isSuccessful()) {
            // Status 200 also dismisses the sheet, which hides the keyboard. Status 401 opens the
            // login screen and leaves the sheet open.
            if (response.body().get("status").getAsInt() == 200) {
                ToastUtils.showStyledToast(owner.activity, type == 1 ? "吐槽成功" : "评论成功");
                owner.dismiss();
            } else if (response.body().get("status").getAsInt() == 401) {
                ActivityNavigator.openActivityClass(owner.activity, ActivityLogin.class);
            } else {
                // Any other status shows the server's msg field as the toast.
                ToastUtils.showStyledToast(owner.activity, response.body().get("msg").getAsString());
            }
        } else {
            ToastUtils.showStyledToast(owner.activity, "评论失败");
        }
    }

    @Override
    public void onFailure( retrofit2.Call<JsonObject> call,  Throwable t) {
        ToastUtils.showStyledToast(owner.activity, type == 1 ? "吐槽失败" : "评论失败");
    }
}
