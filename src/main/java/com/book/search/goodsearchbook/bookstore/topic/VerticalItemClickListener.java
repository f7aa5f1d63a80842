/*
 * Opens the tapped book from a vertical topic list and logs a stats event labelled as the adapter
 * title, "--", then the book name.
 */
package com.book.search.goodsearchbook.bookstore.topic;

import android.view.View;

import com.baidu.mobstat.StatService;
import com.book.search.goodsearchbook.base.BaseActivity;
import com.book.search.goodsearchbook.utils.ActivityNavigator;

class VerticalItemClickListener implements View.OnClickListener {
    final TopicVerticalAdapter.VVH holder;
    /**
     * Fixed at construction, so it indexes the books as they stood when the row was bound.
     */
    final int position;
    VerticalItemClickListener(TopicVerticalAdapter.VVH holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context must be a BaseActivity, which is stricter than the grid listener's
        // Activity cast; otherwise this throws ClassCastException.
        ActivityNavigator.openBookFromNet((BaseActivity) holder.adapter.context,
                holder.adapter.books.get(position));
        StatService.onEvent(holder.adapter.context, "topic",
                holder.adapter.title + "--" + holder.adapter.books.get(position).getName());
    }
}
