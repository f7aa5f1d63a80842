/*
 * Connects ShenSuActivity's annotated fields to views in its layout and sends clicks to
 * onShenSubmit and onBackFinish. The constructor fails with an IllegalStateException naming the
 * field if an id is missing from source or a view has the wrong class. unbind undoes every binding
 * and can run only once.
 */
package com.book.search.goodsearchbook.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;

/**
 * Binds five ShenSuActivity views. The submit button and the back image get click handlers here,
 * and the other three are plain fields.
 */
public class ShenSuActivity_ViewBinding implements Unbinder {
    private ShenSuActivity target;

    /**
     * Both views that carry listeners are kept so unbind can detach them.
     */
    private View submitView;

    private View backView;

    @UiThread
    public ShenSuActivity_ViewBinding(final ShenSuActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.activity_shensu_submit, "field 'activityShensuSubmit' and method 'onShenSubmit'");
        target.activityShensuSubmit = Utils.castView(view, R.id.activity_shensu_submit, "field 'activityShensuSubmit'", Button.class);
        submitView = view;
        // DebouncingOnClickListener ignores further clicks until this one is handled, so a double
        // tap on submit calls onShenSubmit only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onShenSubmit();
            }
        });
        // Plain findRequiredView is used because the field is typed View, so no cast is needed.
        target.activityShensuSplit = Utils.findRequiredView(source, R.id.activity_shensu_split, "field 'activityShensuSplit'");
        target.activityShensuEdt = Utils.findRequiredViewAsType(source, R.id.activity_shensu_edt, "field 'activityShensuEdt'", EditText.class);
        // Uses the activity_feedback_loading_view id, matching this field's @BindView in
        // ShenSuActivity.
        target.activityFeedbackLoadingView = Utils.findRequiredViewAsType(source, R.id.activity_feedback_loading_view, "field 'activityFeedbackLoadingView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.activity_shensu_back_imv, "field 'activityShensuBackImv' and method 'onBackFinish'");
        target.activityShensuBackImv = Utils.castView(view, R.id.activity_shensu_back_imv, "field 'activityShensuBackImv'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBackFinish();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShenSuActivity target = this.target;
        // Fails on a second call, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityShensuSubmit = null;
        target.activityShensuSplit = null;
        target.activityShensuEdt = null;
        target.activityFeedbackLoadingView = null;
        target.activityShensuBackImv = null;

        // Detaching the listeners stops these views from calling into a released activity.
        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;

    }
}
