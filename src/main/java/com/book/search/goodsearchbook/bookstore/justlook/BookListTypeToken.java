/*
 * Gson TypeToken subclass whose getType() gives List<NetBook>, the target type for parsing the
 * intent's JSON extra.
 */
package com.book.search.goodsearchbook.bookstore.justlook;

import com.book.search.goodsearchbook.data.netbean.NetBook;

import java.util.List;

class BookListTypeToken extends com.google.gson.reflect.TypeToken<List<NetBook>> {
  final JustLookActivity activity;

  BookListTypeToken(JustLookActivity activity) {
    this.activity = activity;
  }
}
