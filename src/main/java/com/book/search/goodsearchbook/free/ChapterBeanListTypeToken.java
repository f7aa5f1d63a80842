package com.book.search.goodsearchbook.free;

import com.book.search.goodsearchbook.data.bean.ChapterBean;

import java.util.List;

/**
 * Concrete subclass that fixes the generic argument as List<ChapterBean>.
 */
class ChapterBeanListTypeToken extends com.google.gson.reflect.TypeToken<List<ChapterBean>> {
  final PreviewActivity activity;

  ChapterBeanListTypeToken(PreviewActivity activity) {
    super();
    this.activity = activity;
  }
}
