/*
 * Binds ActivityBookNetShelf's views. The constructor looks up each required view in the source,
 * stores it in the activity's fields and attaches click listeners to the back image and the sync
 * button. unbind reverses this. The two clickable views are also kept here so their listeners can
 * be detached. It must run on the UI thread, and unbind works only once.
 */
package com.book.search.goodsearchbook.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;

public class ActivityBookNetShelf_ViewBinding implements Unbinder {
    private ActivityBookNetShelf target;

    private View imvView;
    private View syncButtonView;

    @UiThread
    public ActivityBookNetShelf_ViewBinding(ActivityBookNetShelf target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the source; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.activity_net_bookshelf_imv, "field 'activityNetBookshelfImv' and method 'onclickBack'");
        // castView checks the type, so a view that is not an ImageView fails here with the field
        // named in the message.
        target.activityNetBookshelfImv = Utils.castView(view, R.id.activity_net_bookshelf_imv, "field 'activityNetBookshelfImv'", ImageView.class);
        imvView = view;
        view.setOnClickListener(new BookNetShelfBackClickListener(this, target));
        target.activityNetBookshelfTitle = Utils.findRequiredViewAsType(source, R.id.activity_net_bookshelf_title, "field 'activityNetBookshelfTitle'", TextView.class);
        target.activityNetBookshelfAppbar = Utils.findRequiredViewAsType(source, R.id.activity_net_bookshelf_appbar, "field 'activityNetBookshelfAppbar'", AppBarLayout.class);
        target.activityNetBookshelfRecyclerview = Utils.findRequiredViewAsType(source, R.id.activity_net_bookshelf_recyclerview, "field 'activityNetBookshelfRecyclerview'", RecyclerView.class);
        target.activityNetBookshelfSwiprefresh = Utils.findRequiredViewAsType(source, R.id.activity_net_bookshelf_swiprefresh, "field 'activityNetBookshelfSwiprefresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_netbook_shelf_tongbu, "field 'btnNetbookShelfTongbu' and method 'bookTongbu'");
        target.btnNetbookShelfTongbu = Utils.castView(view, R.id.btn_netbook_shelf_tongbu, "field 'btnNetbookShelfTongbu'", Button.class);
        syncButtonView = view;
        view.setOnClickListener(new BookNetShelfSyncClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityBookNetShelf target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding no longer refers to the activity.
        this.target = null;

        target.activityNetBookshelfImv = null;
        target.activityNetBookshelfTitle = null;
        target.activityNetBookshelfAppbar = null;
        target.activityNetBookshelfRecyclerview = null;
        target.activityNetBookshelfSwiprefresh = null;
        target.btnNetbookShelfTongbu = null;

        // Removing the listeners stops the views from calling into the activity after unbind.
        imvView.setOnClickListener(null);
        imvView = null;
        syncButtonView.setOnClickListener(null);
        syncButtonView = null;
    }
}
