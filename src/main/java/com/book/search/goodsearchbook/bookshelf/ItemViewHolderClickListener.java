/*
 * Forwards a tap on a group-adapter item to the adapter's listener as onBookCoverClicked. With no
 * listener set, the tap is ignored.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.view.View;

class ItemViewHolderClickListener implements View.OnClickListener {
  final BookGroupAdapter.ItemViewHolder holder;
  ItemViewHolderClickListener(BookGroupAdapter.ItemViewHolder holder){
    this.holder = holder;
  }
  @Override
  public void onClick(View v) {
    if( holder.adapter.listener!=null){
      holder.adapter.listener.onBookCoverClicked();
    }
  }
}
