/*
 * Click handler for a group tile on the bookshelf. It opens the group screen for the bean's group
 * id, using the context held by the holder's adapter, and checks no selection state.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.view.View;

import com.book.search.goodsearchbook.data.bean.ShelfBookBean;
import com.book.search.goodsearchbook.utils.ActivityNavigator;

class GroupClickListener implements View.OnClickListener {
  final BookShelfAdapter.GroupViewHolder holder;
  final ShelfBookBean bean;
  GroupClickListener(BookShelfAdapter.GroupViewHolder holder,ShelfBookBean bean){
    this.holder=holder;
    this.bean= bean;
  }
  @Override
  public void onClick(View v) {
    ActivityNavigator.openBookGroup(holder.adapter.context, bean.getGroupId());
  }
}
