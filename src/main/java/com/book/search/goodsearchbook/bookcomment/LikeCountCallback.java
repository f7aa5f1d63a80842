/*
 * Updates the like counter after a like request. Only a successful HTTP reply with status 200
 * changes the view, setting it to the count captured before the request plus one.
 */
package com.book.search.goodsearchbook.bookcomment;

import android.widget.TextView;

import com.google.gson.JsonObject;

class LikeCountCallback implements retrofit2.Callback<JsonObject> {
    final  ActivityBookCommentReplay owner;
    final  TextView countView;
    final  int count;

    LikeCountCallback( ActivityBookCommentReplay owner,  TextView countView,  int count) {
        this.owner = owner;
        this.countView = countView;
        this.count = count;
    }


    @Override
    public void onResponse( retrofit2.Call<JsonObject> call,  retrofit2.Response<JsonObject> response) {
        if (response != null && response.isSuccessful() && response.body().get("status").getAsInt() == 200) {
            // The addition happens before the string concatenation, so a captured count of 7 shows
            // "8" rather than "71".
            countView.setText(count + 1 + "");
        }
    }

    @Override
    public void onFailure( retrofit2.Call<JsonObject> call,  Throwable t) {

    }
}
