/*
 * Connects ActivityBookComment's rating bar, tip texts, edit box and submit button to views under
 * a root view. Clicks on the submit button go to submitComment, and clicks on the back image go to
 * onBackFinish. unbind clears the fields and both listeners, and may run only once.
 */
package com.book.search.goodsearchbook.bookcomment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ActivityBookComment_ViewBinding implements Unbinder {
    private ActivityBookComment target;

    private View submitView;
    private View backView;

    @UiThread
    public ActivityBookComment_ViewBinding(final ActivityBookComment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the view is missing or of another class, so the layout must hold
        // every one of these ids.
        target.bookCommentRatingbar = Utils.findRequiredViewAsType(source, R.id.book_comment_ratingbar, "field 'bookCommentRatingbar'", MaterialRatingBar.class);
        target.bookCommentTipTv = Utils.findRequiredViewAsType(source, R.id.book_comment_tip_tv, "field 'bookCommentTipTv'", TextView.class);
        target.bookCommentEdt = Utils.findRequiredViewAsType(source, R.id.book_comment_edt, "field 'bookCommentEdt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.book_comment_btn_submit, "field 'bookCommentBtnSubmit' and method 'submitComment'");
        target.bookCommentBtnSubmit = Utils.castView(view, R.id.book_comment_btn_submit, "field 'bookCommentBtnSubmit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitComment();
            }
        });
        target.bookCommentWordsTipTv = Utils.findRequiredViewAsType(source, R.id.book_comment_words_tip_tv, "field 'bookCommentWordsTipTv'", TextView.class);
        // The back image is bound only for its click; the activity has no field for it, so unbind
        // has no field to clear for it.
        view = Utils.findRequiredView(source, R.id.activity_book_comment_back_imv, "method 'onBackFinish'");
        backView = view;
        // Debounced like the submit button; accepted clicks call onBackFinish.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackFinish();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityBookComment target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bookCommentRatingbar = null;
        target.bookCommentTipTv = null;
        target.bookCommentEdt = null;
        target.bookCommentBtnSubmit = null;
        target.bookCommentWordsTipTv = null;

        // Listeners come off so the views no longer reach the unbound activity.
        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
