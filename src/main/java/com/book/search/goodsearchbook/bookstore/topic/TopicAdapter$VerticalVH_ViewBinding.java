/*
 * Connects a TopicAdapter.VerticalVH's nested list, its header view and its name label to their
 * layout ids, and clears them again in unbind. A missing or mistyped view fails at construction
 * rather than later at bind time, and unbind may run only once.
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

public class TopicAdapter$VerticalVH_ViewBinding implements Unbinder {
    private TopicAdapter.VerticalVH target;

    @UiThread
    public TopicAdapter$VerticalVH_ViewBinding(TopicAdapter.VerticalVH target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field \'recyclerView\'", RecyclerView.class);
        // headerview is declared as a plain View, so it uses findRequiredView with no type check,
        // unlike the two typed lookups around it.
        target.headerview = Utils.findRequiredView(source, R.id.topic_item_v_headerview, "field \'headerview\'");
        target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field \'name\'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicAdapter.VerticalVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.headerview = null;
        target.name = null;
    }
}
