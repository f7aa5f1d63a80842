/*
 * Fills a topic grid holder's nested RecyclerView and its name and view-all labels from the row
 * view, and clears them again on unbind. The binding keeps the holder only until unbind. After
 * that the holder's three fields are null, and a second unbind throws IllegalStateException rather
 * than acting on a cleared holder.
 */
package com.book.search.goodsearchbook.bookstore.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;

/**
 * Fills GridViewHolder's grid, name and view-all views from an item_topic_grid row.
 */
public class TopicAdapter$GridViewHolder_ViewBinding implements Unbinder {
    private TopicAdapter.GridViewHolder target;

    @UiThread
    public TopicAdapter$GridViewHolder_ViewBinding(TopicAdapter.GridViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when its id is missing under the row or names a view of another
        // class, and the quoted field name goes into the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field \'recyclerView\'", RecyclerView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field \'tvName\'", TextView.class);
        target.tvViewAll = Utils.findRequiredViewAsType(source, R.id.tv_viewAll, "field \'tvViewAll\'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicAdapter.GridViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the holder's fields are cleared; the row view and its children are left untouched.
        target.recyclerView = null;
        target.tvName = null;
        target.tvViewAll = null;
    }
}
