/*
 * Gson type token that captures List of NetBook, so a JSON array of books parses into that generic
 * type.
 */
package com.book.search.goodsearchbook.detail;

import com.book.search.goodsearchbook.data.netbean.NetBook;

import java.util.List;

class NetBookListTypeToken extends com.google.gson.reflect.TypeToken<List<NetBook>> {
  final BookDetailActivity activity;

  NetBookListTypeToken(BookDetailActivity activity) {
    super();
    this.activity = activity;
  }
}
