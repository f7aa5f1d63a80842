/*
 * Gson type token that captures List of NetBookCommentBean, so a comment array can be parsed into
 * that generic type.
 */
package com.book.search.goodsearchbook.detail;

import com.book.search.goodsearchbook.data.netbean.NetBookCommentBean;

import java.util.List;

class CommentListTypeToken extends com.google.gson.reflect.TypeToken<List<NetBookCommentBean>> {
  final BookDetailActivity activity;

  CommentListTypeToken(BookDetailActivity activity) {
    super();
    this.activity = activity;
  }
}
