/*
 * Long-pressing a shelf entry puts the adapter into selection mode with that entry selected,
 * reports the new count and then the start of selection to the listener, and redraws every item.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.view.View;

import com.orhanobut.logger.Logger;
import com.book.search.goodsearchbook.data.bean.ShelfBookBean;

class ShelfLongClickListener implements View.OnLongClickListener {
    final ShelfBookBean bean;
    final BookShelfAdapter.SignleViewHolder holder;

    ShelfLongClickListener(BookShelfAdapter.SignleViewHolder holder, ShelfBookBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public boolean onLongClick(View v) {
        Logger.d("触发长按状态");
        holder.adapter.enterSelectMode();
        holder.adapter.selectedBeans.add(bean);
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onSelectionChanged(holder.adapter.selectedBeans.size());
            holder.adapter.listener.onSelectionDone();
        }
        holder.adapter.notifyDataSetChanged();
        // Returning true consumes the long press so the normal click handler does not also fire.
        return true;
    }
}
