/*
 * Tap handler for a single-book tile on the bookshelf, driven by the adapter's selectMode flag and
 * its selectedBeans list.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.view.View;

import com.book.search.goodsearchbook.base.BaseActivity;
import com.book.search.goodsearchbook.data.bean.ShelfBookBean;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.utils.ActivityNavigator;

class ShelfBookClickListener implements View.OnClickListener {
  final BookShelfAdapter.SignleViewHolder holder;
  final ShelfBookBean bean;
  ShelfBookClickListener(BookShelfAdapter.SignleViewHolder holder,ShelfBookBean bean){
    this.holder=holder;
    this.bean= bean;
  }
  @Override
  public void onClick(View v) {
    if(holder.adapter.selectMode){
      // In select mode a tap toggles the bean, so the list holds it at most once. If a listener is
      // set, it gets the new size; for example, deselecting one of three beans reports 2.
      if(holder.adapter.selectedBeans.contains(bean)){
        holder.adapter.selectedBeans.remove(bean);
      }else {
        holder.adapter.selectedBeans.add(bean);
      }
      if(holder.adapter.listener!=null){
        holder.adapter.listener.onSelectionChanged(holder.adapter.selectedBeans.size());
      }
      holder.adapter.notifyDataSetChanged();
    }else{
      // Outside select mode the bean's first entry opens the reader. getDatas must not be empty,
      // and the context must be a BaseActivity for the cast.
      DBBookEntry entry = bean.getDatas().get(0);
      ActivityNavigator.openReaderAndUpdate((BaseActivity) holder.adapter.context, entry.getBookId());
    }
  }
}
