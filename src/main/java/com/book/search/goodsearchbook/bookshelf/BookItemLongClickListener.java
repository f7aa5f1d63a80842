/*
 * Long-press handler that starts multi-select on the group screen with the pressed book already
 * chosen. It then redraws the list and updates the action buttons for the new count.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.view.View;

import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;

class BookItemLongClickListener implements View.OnLongClickListener {
  final BookGroupActivity.BookGroupListAdapter adapter;
  final  DBBookEntry book;
  BookItemLongClickListener(BookGroupActivity.BookGroupListAdapter adapter, DBBookEntry book){
    this.adapter=adapter;
    this.book=book;
  }
  @Override
  public boolean onLongClick (View v){
    adapter.activity.enterSelectMode();
    adapter.activity.selectedBooks.add(book);
    adapter.notifyDataSetChanged();
    adapter.activity.updateButtonsAlpha( adapter.activity.selectedBooks.size());
    // Returning true consumes the long press, so the row's ordinary click does not also fire.
    return true;
  }
}
