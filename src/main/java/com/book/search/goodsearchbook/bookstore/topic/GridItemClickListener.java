/*
 * Handles a tap on a book in a topic grid in three steps: it notifies the adapter's optional
 * listener, opens the book, then logs a stats event.
 */
package com.book.search.goodsearchbook.bookstore.topic;

import android.app.Activity;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.book.search.goodsearchbook.utils.ActivityNavigator;

class GridItemClickListener implements View.OnClickListener {

    final TopicGridAdapter.GridVH holder;
    final int position;
    GridItemClickListener(TopicGridAdapter.GridVH holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The callback is optional; the book still opens and the event is still logged when it is
        // null.
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onBookClick(holder.adapter.books.get(position));
        }
        // The adapter's context must be an Activity, or this cast throws ClassCastException.
        ActivityNavigator.openBookFromNet((Activity) holder.adapter.context,
                holder.adapter.books.get(position));
        // The label joins the adapter title and the book name, e.g. title "A" and book "B" give
        // "A--B".
        StatService.onEvent(holder.adapter.context, "topic",
                holder.adapter.title + "--" + holder.adapter.books.get(position).getName());
    }
}
