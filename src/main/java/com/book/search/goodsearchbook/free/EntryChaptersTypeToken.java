package com.book.search.goodsearchbook.free;

import com.book.search.goodsearchbook.data.bean.ChapterBean;

import java.util.List;

/**
 * Concrete subclass that fixes the generic argument as List<ChapterBean>.
 */
class EntryChaptersTypeToken extends com.google.gson.reflect.TypeToken<List<ChapterBean>> {
  final PreviewActivity activity;

  EntryChaptersTypeToken(PreviewActivity activity) {
    super();
    this.activity = activity;
  }
}
