/*
 * Subclassing TypeToken keeps List<NetBook> available at runtime, so Gson can parse a JSON array
 * into NetBook objects instead of untyped maps.
 */
package com.book.search.goodsearchbook.free;

import com.book.search.goodsearchbook.data.netbean.NetBook;

import java.util.List;

/**
 * Concrete subclass that fixes the generic argument as List<NetBook>.
 */
class RecommendBooksTypeToken extends com.google.gson.reflect.TypeToken<List<NetBook>> {
  final PreviewActivity activity;

  RecommendBooksTypeToken(PreviewActivity activity) {
    super();
    this.activity = activity;
  }
}
