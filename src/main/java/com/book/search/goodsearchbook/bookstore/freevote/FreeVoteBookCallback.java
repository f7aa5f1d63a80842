package com.book.search.goodsearchbook.bookstore.freevote;

import e.b_2;
import e.d_2;
import e.u;

import java.util.Map;

    class FreeVoteBookCallback implements d_2<Map> {

        final FreeVoteBookListener listener;

        FreeVoteBookCallback(FreeVoteBookListener listener) {
            this.listener = listener;
        }

        @Override
        public void a(b_2<Map> call, u<Map> response) {

        }

        @Override
        public void a(b_2<Map> call, Throwable t) {
        }
    }
