/*
 * Connects BaseLoadMoreActivity's fields and click handlers to views found under a root view. The
 * constructor looks up each required view, assigns it to the activity's field, and attaches
 * debounced listeners to the back button, the to-top button and the empty view; unbind undoes all
 * of this. The three clickable views are kept in fields so unbind can still detach their listeners
 * after the activity's fields are nulled. The constructor is meant for the UI thread, and unbind
 * may run only once.
 */
package com.book.search.goodsearchbook.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;

public class BaseLoadMoreActivity_ViewBinding implements Unbinder {
    private BaseLoadMoreActivity target;

    private View viewBack;
    private View viewToTop;
    private View viewEmpty;

    @UiThread
    public BaseLoadMoreActivity_ViewBinding(final BaseLoadMoreActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found under source. The description string
        // names the field and the method, and it appears in that error.
        view = Utils.findRequiredView(source, R.id.activity_loadmore_result_back_imv, "field 'activityLoadmoreResultBackImv' and method 'onClickBack'");
        // castView checks the found view against ImageView and uses the same id and description in
        // its error if the type does not match.
        target.activityLoadmoreResultBackImv = Utils.castView(view, R.id.activity_loadmore_result_back_imv, "field 'activityLoadmoreResultBackImv'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new LoadMoreBackClickListener(this, target));
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_loadmore_result_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.activity_loadmore_result_title, "field 'tvTitle'", TextView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.activity_load_more_layout_swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.activity_load_more_to_top, "field 'activityLoadMoreToTop' and method 'onClickToTop'");
        target.activityLoadMoreToTop = Utils.castView(view, R.id.activity_load_more_to_top, "field 'activityLoadMoreToTop'", FrameLayout.class);
        viewToTop = view;
        view.setOnClickListener(new LoadMoreToTopClickListener(this, target));
        target.activityLoadMoreToTopBg = Utils.findRequiredViewAsType(source, R.id.activity_load_more_to_top_bg, "field 'activityLoadMoreToTopBg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView' and method 'onViewClicked'");
        target.emptyView = Utils.castView(view, R.id.emptyView, "field 'emptyView'", FrameLayout.class);
        viewEmpty = view;
        view.setOnClickListener(new LoadMoreEmptyClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseLoadMoreActivity target = this.target;
        // The target is read into a local and the field is cleared first, so a second unbind fails
        // here with this exception instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityLoadmoreResultBackImv = null;
        target.recyclerView = null;
        target.tvTitle = null;
        target.swipeLayout = null;
        target.activityLoadMoreToTop = null;
        target.activityLoadMoreToTopBg = null;
        target.emptyView = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewToTop.setOnClickListener(null);
        viewToTop = null;
        viewEmpty.setOnClickListener(null);
        viewEmpty = null;
    }
}
