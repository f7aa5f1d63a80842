package com.book.search.goodsearchbook.bookstore.justlook;

import com.book.search.goodsearchbook.bookstore.topic.TopicGridAdapter;
import com.book.search.goodsearchbook.data.netbean.NetBook;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;

import e.b_2;

import java.util.Map;

/**
 * Grid item clicks go here.
 */
class TopicBookClickListener implements TopicGridAdapter.OnBookClickListener{
  final JustLookActivity activity;

  TopicBookClickListener(JustLookActivity activity) {
    this.activity = activity;
  }


    /**
     * Each click sends a new getBookInfo request keyed by book id. Nothing here navigates to the
     * book.
     */
    @Override
    public void onBookClick(NetBook book) {
        //请求结果不做处理。
        b_2<Map> bookinfo = RetrofitClient.getApiService(activity).getBookInfo(book.getId());
        bookinfo.a(new MapCallback(this));
    }
}
