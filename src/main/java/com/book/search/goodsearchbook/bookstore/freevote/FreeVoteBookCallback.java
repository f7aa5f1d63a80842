/*
 * Receives the reply to the read-recording request that FreeVoteBookListener sends; both handlers
 * are empty, so success and failure alike leave the screen unchanged.
 */
package com.book.search.goodsearchbook.bookstore.freevote;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Map;

    class FreeVoteBookCallback implements Callback<Map> {

        final FreeVoteBookListener listener;

        FreeVoteBookCallback(FreeVoteBookListener listener) {
            this.listener = listener;
        }

        @Override
        public void onResponse(Call<Map> call, Response<Map> response) {

        }

        @Override
        public void onFailure(Call<Map> call, Throwable t) {
        }
    }
