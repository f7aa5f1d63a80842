package com.book.search.goodsearchbook.bookstore.justlook;

import e.b_2;
import e.d_2;
import e.u;

import java.util.Map;

/**
 * Both methods are empty, so success and failure are handled the same way.
 */
class MapCallback implements d_2<Map> {
  final TopicBookClickListener listener;

  MapCallback(TopicBookClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void a(b_2<Map> call, u<Map> response) {

  }

  @Override
  public void a(b_2<Map> call, Throwable t) {

  }
}
