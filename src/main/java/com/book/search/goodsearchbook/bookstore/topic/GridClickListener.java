/*
 * Opens the view-all screen for one topic grid entry, then logs a Baidu stats event labelled with
 * that topic's name.
 */
package com.book.search.goodsearchbook.bookstore.topic;

import android.view.View;

import com.baidu.mobstat.StatService;

class GridClickListener implements View.OnClickListener {
    final TopicAdapter.GridViewHolder holder;
    /**
     * Captured when the listener is made, so it indexes the adapter's items as they stood at bind
     * time.
     */
    final int position;
    GridClickListener(TopicAdapter.GridViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.openViewAll(position);
        StatService.onEvent(holder.adapter.context, "topic",
                holder.adapter.items.get(position).getName());
    }
}
