/*
 * Opens TagBookListActivity for the tapped tag text, started with the adapter's context; one
 * instance serves every tag of a row.
 */
package com.book.search.goodsearchbook.free;

import com.book.search.goodsearchbook.bookstore.tag.TagBookListActivity;

import me.gujun.android.taggroup.TagGroup;

class TagClickListener implements TagGroup.OnTagClickListener {

  final FreeChargeBookAdapter adapter;

  TagClickListener(FreeChargeBookAdapter adapter) {
    this.adapter = adapter;
  }

  @Override public void onTagClick(String tag) {
    TagBookListActivity.start(adapter.context, tag);
  }
}
