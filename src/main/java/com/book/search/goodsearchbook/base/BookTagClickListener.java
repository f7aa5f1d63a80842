/*
 * Turns a tap on one of a book's tags into a launch of that tag's book list, using the adapter's
 * context; the adapter creates one of these for each row it binds.
 */
package com.book.search.goodsearchbook.base;

import com.book.search.goodsearchbook.bookstore.tag.TagBookListActivity;

import me.gujun.android.taggroup.TagGroup;

class BookTagClickListener implements TagGroup.OnTagClickListener {
    final FreeChargeBookAdapter adapter;

    BookTagClickListener(FreeChargeBookAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onTagClick(String tag) {
        TagBookListActivity.start(adapter.context, tag);
    }
}
