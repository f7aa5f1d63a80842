/*
 * Tag-group listener on the detail screen that opens TagBookListActivity from the detail activity
 * for whichever tag text was tapped.
 */
package com.book.search.goodsearchbook.detail;

import com.book.search.goodsearchbook.bookstore.tag.TagBookListActivity;

import me.gujun.android.taggroup.TagGroup;

class TagClickListener implements TagGroup.OnTagClickListener {
  final BookDetailActivity activity;

  TagClickListener(BookDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTagClick(String tag) {
    TagBookListActivity.start(activity, tag);
  }
}
