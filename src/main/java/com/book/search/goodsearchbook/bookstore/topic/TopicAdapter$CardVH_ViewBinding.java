/*
 * Connects the three views of a TopicAdapter.CardVH to their layout ids, and later disconnects
 * them. The constructor looks each id up in the item view and stores the view in the matching
 * holder field. unbind nulls those fields and may succeed only once per binding object.
 */
package com.book.search.goodsearchbook.bookstore.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;

public class TopicAdapter$CardVH_ViewBinding implements Unbinder {
    private TopicAdapter.CardVH target;

    @UiThread
    public TopicAdapter$CardVH_ViewBinding(TopicAdapter.CardVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source or the view is not of
        // the given class, and the message names the quoted field.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv, "field \'imageView\'", ImageView.class);
        target.brief = Utils.findRequiredViewAsType(source, R.id.tv_topic_brief, "field \'brief\'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field \'name\'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicAdapter.CardVH target = this.target;
        // Because target is cleared before the fields, a second unbind call always lands on this
        // throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.brief = null;
        target.name = null;
    }
}
