/*
 * Tap handler for one book row in a group list. Its behaviour depends on the adapter's selectMode
 * flag, which the long-press listener turns on.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.view.View;

import com.book.search.goodsearchbook.base.BaseActivity;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.utils.ActivityNavigator;

class BookItemClickListener implements View.OnClickListener {
  final BookGroupActivity.BookGroupListAdapter adapter;
  final  DBBookEntry book;
  BookItemClickListener(BookGroupActivity.BookGroupListAdapter adapter, DBBookEntry book){
    this.adapter=adapter;
    this.book=book;
  }
  @Override
  public void onClick(View v) {
    if(adapter.selectMode){
      // A second tap on a selected book removes it, so selectedBooks holds it at most once. The
      // new count then goes to updateButtonsAlpha, and notifyDataSetChanged redraws the selection
      // marks.
      if(adapter.activity.selectedBooks.contains(book)){
        adapter.activity.selectedBooks.remove(book);
      }else {
        adapter.activity.selectedBooks.add(book);
      }
      adapter.activity.updateButtonsAlpha(adapter.activity.selectedBooks.size());
      adapter.notifyDataSetChanged();
    }else {
      // Outside select mode the tap opens the reader for this book. The adapter context is cast to
      // BaseActivity, so it must be one.
      ActivityNavigator.openReaderAndReset((BaseActivity) adapter.context, book.getBookId());
    }

  }
}
