/*
 * One instance is made for each bound group cell, holding the holder and the cell's bean.
 * onBookCoverClicked reads the context from the holder's adapter and the group id from the bean at
 * click time.
 */
package com.book.search.goodsearchbook.bookshelf;

import com.book.search.goodsearchbook.data.bean.ShelfBookBean;
import com.book.search.goodsearchbook.utils.ActivityNavigator;

/**
 * A cover click inside a shelf group cell opens that group's screen, the same target as a tap on
 * the cell.
 */
class GroupCoverClickListener implements BookGroupAdapter.OnBookCoverClickListener {
    final BookShelfAdapter.GroupViewHolder holder;
    final ShelfBookBean bean;
    GroupCoverClickListener(BookShelfAdapter.GroupViewHolder holder,ShelfBookBean bean){
      this.holder=holder;
      this.bean= bean;
    }
    @Override
    public void onBookCoverClicked() {
      ActivityNavigator.openBookGroup(holder.adapter.context, bean.getGroupId());
    }
}
