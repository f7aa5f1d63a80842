/*
 * Connects PreviewActivity's fields to the views of its inflated layout. Three of those views, the
 * back image, the add-to-shelf button and the read button, also get click listeners that are built
 * with this binding and the activity. The views that carry listeners are kept in fields of their
 * own, so unbind can detach the listeners as well as null the activity's fields. The ButterKnife
 * Utils lookups throw if a view is missing or has the wrong type.
 */
package com.book.search.goodsearchbook.free;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.view.Html5Webview;

public class PreviewActivity_ViewBinding implements Unbinder {
    private PreviewActivity target;
    private View viewActivityBackImv;
    private View viewBtnAddBookshelf;
    private View viewBtnRead;

    @UiThread
    public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
        this.target = target;
        // The description string names both the field and the click method for ButterKnife's error
        // message if the view is missing. The cast happens separately, so the same view can be
        // kept as a plain View for listener removal.
        View view = Utils.findRequiredView(source, R.id.activity_back_imv, "field 'activityBackImv' and method 'onBackClick'");
        target.activityBackImv = Utils.castView(view, R.id.activity_back_imv, "field 'activityBackImv'", ImageView.class);
        this.viewActivityBackImv = view;
        view.setOnClickListener(new BackClickListener(this, target));
        target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activityTitle'", TextView.class);
        target.activityResultAppbar = Utils.findRequiredViewAsType(source, R.id.activity_result_appbar, "field 'activityResultAppbar'", AppBarLayout.class);
        target.previewWebview = Utils.findRequiredViewAsType(source, R.id.preview_webview, "field 'previewWebview'", Html5Webview.class);
        // Same pattern as the back image: look up the view, cast it into the field, remember it
        // and attach the listener built with this binding and target.
        View addShelfView = Utils.findRequiredView(source, R.id.btn_add_bookshelf, "field 'btnAddBookshelf' and method 'onAddToBookShelf'");
        target.btnAddBookshelf = Utils.castView(addShelfView, R.id.btn_add_bookshelf, "field 'btnAddBookshelf'", Button.class);
        this.viewBtnAddBookshelf = addShelfView;
        addShelfView.setOnClickListener(new AddShelfClickListener(this, target));
        View readView = Utils.findRequiredView(source, R.id.btn_read, "field 'btnRead' and method 'startRead'");
        target.btnRead = Utils.castView(readView, R.id.btn_read, "field 'btnRead'", Button.class);
        this.viewBtnRead = readView;
        readView.setOnClickListener(new ReadClickListener(this, target));
        target.layoutBottomTool = Utils.findRequiredViewAsType(source, R.id.layout_bottom_tool, "field 'layoutBottomTool'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PreviewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a second unbind throws instead of detaching listeners twice.
        this.target = null;
        target.activityBackImv = null;
        target.activityTitle = null;
        target.activityResultAppbar = null;
        target.previewWebview = null;
        target.btnAddBookshelf = null;
        target.btnRead = null;
        target.layoutBottomTool = null;
        // Removing each listener before dropping the view reference means the views no longer hold
        // listeners that point back at this binding and the activity.
        this.viewActivityBackImv.setOnClickListener(null);
        this.viewActivityBackImv = null;
        this.viewBtnAddBookshelf.setOnClickListener(null);
        this.viewBtnAddBookshelf = null;
        this.viewBtnRead.setOnClickListener(null);
        this.viewBtnRead = null;
    }
}
