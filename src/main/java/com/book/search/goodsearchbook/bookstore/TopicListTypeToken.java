package com.book.search.goodsearchbook.bookstore;

import com.book.search.goodsearchbook.data.netbean.NetDiscover;

import java.util.List;

/**
 * renderData passes getType() of this to Gson as the target type for topics, a
 * List<NetDiscover.ResultBean>.
 */
class TopicListTypeToken extends com.google.gson.reflect.TypeToken<List<NetDiscover.ResultBean>> {
    final BookstoreFragment fragment;

    TopicListTypeToken(BookstoreFragment fragment) {
        this.fragment = fragment;
    }
}
