/*
 * Binds a grid cell's cover image and title label into GridVH, and unbind sets both back to null.
 * The constructor's lookups throw at once if the cell lacks either id. unbind may run only once
 * after construction, because it checks and then clears target.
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

/**
 * Fills GridVH's cover and title views from an item_book_grid cell.
 */
public class TopicGridAdapter$GridVH_ViewBinding implements Unbinder {
    private TopicGridAdapter.GridVH target;

    @UiThread
    public TopicGridAdapter$GridVH_ViewBinding(TopicGridAdapter.GridVH target, View source) {
        this.target = target;

        // iv_bookcover and tv_title must both be present in the cell view passed as source.
        target.ivBookCover = Utils.findRequiredViewAsType(source, R.id.iv_bookcover, "field \'ivBookCover\'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'tvTitle\'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicGridAdapter.GridVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBookCover = null;
        target.tvTitle = null;
    }
}
