package com.book.search.goodsearchbook.bookstore.justlook;

import com.book.search.goodsearchbook.bookstore.topic.TopicGridAdapter;
import com.book.search.goodsearchbook.data.netbean.NetBook;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;

/**
 * Grid item clicks go here.
 */
class TopicBookClickListener implements TopicGridAdapter.OnBookClickListener{
  final JustLookActivity activity;

  TopicBookClickListener(JustLookActivity activity) {
    this.activity = activity;
  }


    /**
     * Each click reports the pick by its numeric id. Nothing here navigates to the book.
     */
    @Override
    public void onBookClick(NetBook book) {
        //请求结果不做处理。
        RetrofitClient.getApiService(activity).recordRandomRecommendClick(book.getId()).enqueue(new MapCallback(this));
    }
}
