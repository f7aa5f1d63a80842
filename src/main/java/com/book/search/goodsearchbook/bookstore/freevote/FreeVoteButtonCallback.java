/*
 * Shows the message from a vote reply. The body's "msg" entry is cast to String and shown as a
 * styled toast on the activity, which is reached through the listener's adapter.
 */
package com.book.search.goodsearchbook.bookstore.freevote;

import com.book.search.goodsearchbook.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Map;

    class FreeVoteButtonCallback implements Callback<Map> {

        final FreeVoteButtonListener listener;

        FreeVoteButtonCallback(FreeVoteButtonListener listener) {
            this.listener = listener;
        }

        @Override
        public void onResponse(Call<Map> call, Response<Map> response) {
            Map map = response.body();
            // An error status has no body, and gets no toast, as a failed request gets none.
            if (map != null) {
                // A msg value that is not a String throws ClassCastException here.
                ToastUtils.showStyledToast(listener.adapter.activity, (String) map.get("msg"));
            }
        }

        @Override
        public void onFailure(Call<Map> call, Throwable t) {
        }
    }
