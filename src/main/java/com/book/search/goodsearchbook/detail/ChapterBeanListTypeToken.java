package com.book.search.goodsearchbook.detail;

import com.book.search.goodsearchbook.data.bean.ChapterBean;

import java.util.List;

/**
 * Concrete subclass that fixes the generic argument as List<ChapterBean>.
 */
class ChapterBeanListTypeToken extends a.a.a_2<List<ChapterBean>> {
  final BookDetailActivity activity;

  ChapterBeanListTypeToken(BookDetailActivity activity) {
    super();
    this.activity = activity;
  }
}
