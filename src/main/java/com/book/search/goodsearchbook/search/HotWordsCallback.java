package com.book.search.goodsearchbook.search;

import com.book.search.goodsearchbook.data.bean.HotWordsBean;

import e.b_2;
import e.d_2;
import e.u;

class HotWordsCallback implements d_2<HotWordsBean> {

    final SearchActivity activity ;

    HotWordsCallback(SearchActivity activity) {
        this.activity=activity;
    }

    @Override
    public void a(b_2<HotWordsBean> call, u<HotWordsBean> response) {

        // Hot words are appended to the existing list, not swapped in.
        if (response.b().getStatus() == 200) {
            // A null list leaves the grid as it is and shows no message.
            if (response.b().getResult().getHotwords() != null) {
                activity.hotWords.addAll(response.b().getResult().getHotwords());
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            // A non-200 status and a call failure show the same message.
            com.b.a.e_2.a("获取热搜词失败");
        }
    }

    @Override
    public void a(b_2<HotWordsBean> call, Throwable t) {
        com.b.a.e_2.a("获取热搜词失败");

    }
}
