/*
 * Receives the reply to the clickVote request sent when a vote row's cover is tapped; both
 * handlers are empty, so neither outcome changes the screen.
 */
package com.book.search.goodsearchbook.bookstore.freevote;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Map;

    class FreeVoteCoverCallback implements Callback<Map> {

        final FreeVoteCoverClickListener parent;

        FreeVoteCoverCallback(FreeVoteCoverClickListener parent) {
            this.parent = parent;
        }

        @Override
        public void onResponse(Call<Map> call, Response<Map> response) {

        }

        @Override
        public void onFailure(Call<Map> call, Throwable t) {

        }
    }
