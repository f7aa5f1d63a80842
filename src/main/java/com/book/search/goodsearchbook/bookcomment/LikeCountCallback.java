package com.book.search.goodsearchbook.bookcomment;

import android.widget.TextView;

import com.google.gson.JsonObject;

/**
 * count is the like total captured at click time.
 */
class LikeCountCallback implements e.d_2<JsonObject> {
    final  ActivityBookCommentReplay owner;
    final  TextView countView;
    final  int count;

    LikeCountCallback( ActivityBookCommentReplay owner,  TextView countView,  int count) {
        this.owner = owner;
        this.countView = countView;
        this.count = count;
    }


    @Override
    public void a( e.b_2<JsonObject> call,  e.u<JsonObject> response) {
        if (response != null && response.a() && response.b().get("status").getAsInt() == 200) {
            // Runs only on status 200. For example, 12 becomes 13. Failures leave the number as it
            // was.
            countView.setText(count + 1 + "");
        }
    }

    @Override
    public void a( e.b_2<JsonObject> call,  Throwable t) {

    }
}
