/*
 * Binds ChapterListActivity's five views by id into its fields and sends clicks on the back image
 * to onFinishClick through ChapterListFinishListener. unbind nulls the fields, then detaches the
 * listener through backView, and may be called only once.
 */
package com.book.search.goodsearchbook.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;

/**
 * Wires ChapterListActivity's views and its back click. The fields are written directly, so they
 * cannot be private in the target.
 */
public class ChapterListActivity_ViewBinding implements Unbinder {
    private ChapterListActivity target;

    private View backView;

    /**
     * Every lookup is required: a missing id or a view of the wrong class throws
     * IllegalStateException with the quoted description.
     */
    @UiThread
    public ChapterListActivity_ViewBinding(final ChapterListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.activity_chapter_list_back_imv, "field 'activityChapterListBackImv' and method 'onFinishClick'");
        target.activityChapterListBackImv = Utils.castView(view, R.id.activity_chapter_list_back_imv, "field 'activityChapterListBackImv'", ImageView.class);
        // Kept so unbind can detach the click listener.
        backView = view;
        // The listener holds the binding and the activity until unbind detaches it.
        view.setOnClickListener(new ChapterListFinishListener(this, target));
        // These four have no click method, so each is found and cast in one call.
        target.activityChapterListTitle = Utils.findRequiredViewAsType(source, R.id.activity_chapter_list_title, "field 'activityChapterListTitle'", TextView.class);
        target.activityChapterListSourceSiteTip = Utils.findRequiredViewAsType(source, R.id.activity_chapter_list_source_site_tip, "field 'activityChapterListSourceSiteTip'", TextView.class);
        target.activityChapterListResultSwiprefresh = Utils.findRequiredViewAsType(source, R.id.activity_chapter_list_result_swiprefresh, "field 'activityChapterListResultSwiprefresh'", SwipeRefreshLayout.class);
        target.activityChapterListResultRecyclerview = Utils.findRequiredViewAsType(source, R.id.activity_chapter_list_result_recyclerview, "field 'activityChapterListResultRecyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChapterListActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields go first. backView still holds the back image, so the detach below does not
        // depend on them.
        target.activityChapterListBackImv = null;
        target.activityChapterListTitle = null;
        target.activityChapterListSourceSiteTip = null;
        target.activityChapterListResultSwiprefresh = null;
        target.activityChapterListResultRecyclerview = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
