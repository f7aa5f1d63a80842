package com.book.search.goodsearchbook.bookstore.freevote;

import e.b_2;
import e.d_2;
import e.u;

import java.util.Map;

    class FreeVoteCoverCallback implements d_2<Map> {

        final FreeVoteCoverClickListener parent;

        FreeVoteCoverCallback(FreeVoteCoverClickListener parent) {
            this.parent = parent;
        }

        @Override
        public void a(b_2<Map> call, u<Map> response) {

        }

        @Override
        public void a(b_2<Map> call, Throwable t) {

        }
    }
