/*
 * Passing getType() to Gson parses a JSON array into List<NetBookCommentBean>. The type survives
 * erasure because it sits in the superclass.
 */
package com.book.search.goodsearchbook.free;

import com.book.search.goodsearchbook.data.netbean.NetBookCommentBean;

import java.util.List;

/**
 * Concrete subclass that fixes the generic argument as List<NetBookCommentBean>.
 */
class CommentsTypeToken extends com.google.gson.reflect.TypeToken<List<NetBookCommentBean>> {
  final PreviewActivity activity;

  CommentsTypeToken(PreviewActivity activity) {
    super();
    this.activity = activity;
  }
}
