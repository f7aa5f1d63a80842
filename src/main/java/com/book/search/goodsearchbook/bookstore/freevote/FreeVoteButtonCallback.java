package com.book.search.goodsearchbook.bookstore.freevote;

import com.book.search.goodsearchbook.utils.ToastUtils;

import e.b_2;
import e.d_2;
import e.u;

import java.util.Map;

    class FreeVoteButtonCallback implements d_2<Map> {

        final FreeVoteButtonListener listener;

        FreeVoteButtonCallback(FreeVoteButtonListener listener) {
            this.listener = listener;
        }

        @Override
        public void a(b_2<Map> call, u<Map> response) {
            Map map = response.b();
            ToastUtils.showStyledToast(listener.adapter.activity, (String) map.get("msg"));
        }

        @Override
        public void a(b_2<Map> call, Throwable t) {
        }
    }
