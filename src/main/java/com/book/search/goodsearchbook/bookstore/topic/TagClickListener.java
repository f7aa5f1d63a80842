/*
 * Opens the tagged book list for whichever tag the user taps in a topic's TagGroup.
 */
package com.book.search.goodsearchbook.bookstore.topic;

import com.book.search.goodsearchbook.bookstore.tag.TagBookListActivity;

import me.gujun.android.taggroup.TagGroup;

class TagClickListener implements TagGroup.OnTagClickListener {

    final TopicVerticalAdapter.VVH holder;
    TagClickListener(TopicVerticalAdapter.VVH holder) {
        this.holder = holder;
    }

    /**
     * TagGroup passes the tapped tag's text, which is handed unchanged to
     * TagBookListActivity.start.
     */
    @Override
    public void onTagClick(String tag) {
        TagBookListActivity.start(holder.adapter.context, tag);
    }
}
