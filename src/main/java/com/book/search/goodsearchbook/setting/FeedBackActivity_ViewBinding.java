/*
 * Connects FeedBackActivity's annotated fields to views in its layout and routes clicks on the
 * back image and submit button to onBackFinish and submit. The constructor looks up each id in
 * source and fails with an IllegalStateException naming the field if a view is missing or has the
 * wrong class. unbind reverses this: it nulls the five fields, detaches both listeners, and can
 * run only once.
 */
package com.book.search.goodsearchbook.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;

    /**
     * Kept only so unbind can remove the click listeners it set.
     */
    private View backView;
    private View submitView;

    @UiThread
    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        // One local is reused for each view that needs both a field and a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.activity_feedback_back_imv, "field 'activityFeedbackBackImv' and method 'onBackFinish'");
        target.activityFeedbackBackImv = Utils.castView(view, R.id.activity_feedback_back_imv, "field 'activityFeedbackBackImv'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a double tap does not call onBackFinish or submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBackFinish();
            }
        });
        target.activityFeedbackTitle = Utils.findRequiredViewAsType(source, R.id.activity_feedback_title, "field 'activityFeedbackTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_feedback_submit, "field 'activityFeedbackSubmit' and method 'submit'");
        target.activityFeedbackSubmit = Utils.castView(view, R.id.activity_feedback_submit, "field 'activityFeedbackSubmit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submit();
            }
        });
        target.activityFeedbackEdt = Utils.findRequiredViewAsType(source, R.id.activity_feedback_edt, "field 'activityFeedbackEdt'", EditText.class);
        target.activityFeedbackLoadingView = Utils.findRequiredViewAsType(source, R.id.activity_feedback_loading_view, "field 'activityFeedbackLoadingView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackActivity target = this.target;
        // A second unbind call fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityFeedbackBackImv = null;
        target.activityFeedbackTitle = null;
        target.activityFeedbackSubmit = null;
        target.activityFeedbackEdt = null;
        target.activityFeedbackLoadingView = null;

        backView.setOnClickListener(null);
        backView = null;
        submitView.setOnClickListener(null);
        submitView = null;

    }
}
