/*
 * Fills ActivityBookCommentAll's view fields from a root view, sends back-button clicks to the
 * activity, and undoes that wiring in unbind. The constructor looks up each required view by id
 * and fails with the quoted field description if a view is absent or of the wrong type. It also
 * keeps the back view so unbind can remove its listener. unbind may run only once.
 */
package com.book.search.goodsearchbook.bookcomment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;

public class ActivityBookCommentAll_ViewBinding implements Unbinder {
    private ActivityBookCommentAll target;

    /**
     * Kept apart from the target's field so its listener can still be cleared after unbind has set
     * target to null.
     */
    private View backView;

    @UiThread
    public ActivityBookCommentAll_ViewBinding(final ActivityBookCommentAll target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the click method, so an error about a missing
        // back view mentions both.
        view = Utils.findRequiredView(source, R.id.activity_book_comment_all_back_imv, "field 'activityBookCommentAllBackImv' and method 'onFinishActivity'");
        target.activityBookCommentAllBackImv = Utils.castView(view, R.id.activity_book_comment_all_back_imv, "field 'activityBookCommentAllBackImv'", ImageView.class);
        backView = view;
        view.setOnClickListener(new AllCommentsBackListener(this, target));
        target.activityBookCommentAllTitle = Utils.findRequiredViewAsType(source, R.id.activity_book_comment_all_title, "field 'activityBookCommentAllTitle'", TextView.class);
        target.activityBookCommentAllAppbar = Utils.findRequiredViewAsType(source, R.id.activity_book_comment_all_appbar, "field 'activityBookCommentAllAppbar'", AppBarLayout.class);
        target.bookCommentAllRecyclerview = Utils.findRequiredViewAsType(source, R.id.book_comment_all_recyclerview, "field 'bookCommentAllRecyclerview'", RecyclerView.class);
        target.bookCommentAllSwiprefresh = Utils.findRequiredViewAsType(source, R.id.book_comment_all_swiprefresh, "field 'bookCommentAllSwiprefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityBookCommentAll target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityBookCommentAllBackImv = null;
        target.activityBookCommentAllTitle = null;
        target.activityBookCommentAllAppbar = null;
        target.bookCommentAllRecyclerview = null;
        target.bookCommentAllSwiprefresh = null;

        // Removing the listener releases the activity reference that the back view would otherwise
        // keep holding.
        backView.setOnClickListener(null);
        backView = null;
    }
}
