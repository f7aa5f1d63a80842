/*
 * Handles taps on a book row's tags by opening TagBookListActivity for the tapped tag text, using
 * the adapter's context.
 */
package com.book.search.goodsearchbook.bookstore;

import com.book.search.goodsearchbook.bookstore.tag.TagBookListActivity;

import me.gujun.android.taggroup.TagGroup;

class TagClickListener implements TagGroup.OnTagClickListener {
    final FreeChargeBookAdapter adapter;

    TagClickListener(FreeChargeBookAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onTagClick(String tag) {
        TagBookListActivity.start(adapter.context, tag);
    }
}
