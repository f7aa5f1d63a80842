/*
 * Handles the server reply to a comment posted from the single-comment screen, branching on the
 * JSON status field.
 */
package com.book.search.goodsearchbook.bookcomment;

import com.book.search.goodsearchbook.activity.ActivityLogin;
import com.book.search.goodsearchbook.utils.ActivityNavigator;
import com.book.search.goodsearchbook.utils.ToastUtils;
import com.google.gson.JsonObject;

class CommentSubmitCallback implements retrofit2.Callback<JsonObject> {
    final  ActivityBookComment owner;

    CommentSubmitCallback( ActivityBookComment owner) {
        this.owner = owner;
    }


    @Override
    public void onResponse( retrofit2.Call<JsonObject> call,  retrofit2.Response<JsonObject> response) {
        if (response != null && response.isSuccessful()) {
            // Status 200 finishes the screen. Status 401 opens the login screen without finishing,
            // so the typed comment is still there when the user returns.
            if (response.body().get("status").getAsInt() == 200) {
                ToastUtils.showStyledToast(owner.getBaseContext(), "评论成功");
                owner.finish();
            } else if (response.body().get("status").getAsInt() == 401) {
                ActivityNavigator.openActivityClass(owner, ActivityLogin.class);
            } else {
                // Any other status shows the server's msg field as the toast.
                ToastUtils.showStyledToast(owner.getBaseContext(), response.body().get("msg").getAsString());
            }
        } else {
            // An HTTP error and a network failure both end in the same failure toast.
            ToastUtils.showStyledToast(owner.getBaseContext(), "评论失败");
        }
    }

    @Override
    public void onFailure( retrofit2.Call<JsonObject> call,  Throwable t) {
        ToastUtils.showStyledToast(owner.getBaseContext(), "评论失败");
    }
}
