/*
 * Connects ActivityBookCommentReplay's annotated fields and click methods to the views under a
 * given root view. The constructor looks up each required view and stores it in the activity's
 * field. It also wires the back image to onFinishActivity and the reply button to submitComment;
 * unbind reverses all of this. The two clicked views are kept here only so unbind can take their
 * listeners off.
 */
package com.book.search.goodsearchbook.bookcomment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;

public class ActivityBookCommentReplay_ViewBinding implements Unbinder {
    private ActivityBookCommentReplay target;

    private View backView;
    private View replyView;

    @UiThread
    public ActivityBookCommentReplay_ViewBinding(final ActivityBookCommentReplay target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.activity_book_comment_replay_back_imv, "field 'activityBookCommentReplayBackImv' and method 'onFinishActivity'");
        target.activityBookCommentReplayBackImv = Utils.castView(view, R.id.activity_book_comment_replay_back_imv, "field 'activityBookCommentReplayBackImv'", ImageView.class);
        // Kept so unbind can clear the listener on this same view.
        backView = view;
        // The debouncing listener drops clicks that come in quick succession, so a fast double tap
        // calls onFinishActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFinishActivity();
            }
        });
        target.activityBookCommentReplayTitle = Utils.findRequiredViewAsType(source, R.id.activity_book_comment_replay_title, "field 'activityBookCommentReplayTitle'", TextView.class);
        target.activityBookCommentAllAppbar = Utils.findRequiredViewAsType(source, R.id.activity_book_comment_all_appbar, "field 'activityBookCommentAllAppbar'", AppBarLayout.class);
        target.bookCommentReplayRecyclerview = Utils.findRequiredViewAsType(source, R.id.book_comment_replay_recyclerview, "field 'bookCommentReplayRecyclerview'", RecyclerView.class);
        target.bookCommentReplaySwiprefresh = Utils.findRequiredViewAsType(source, R.id.book_comment_replay_swiprefresh, "field 'bookCommentReplaySwiprefresh'", SwipeRefreshLayout.class);
        target.bookCommentEdtReplay = Utils.findRequiredViewAsType(source, R.id.book_comment_edt_replay, "field 'bookCommentEdtReplay'", EditText.class);
        view = Utils.findRequiredView(source, R.id.book_comment_btn_replay, "field 'bookCommentBtnReplay' and method 'submitComment'");
        target.bookCommentBtnReplay = Utils.castView(view, R.id.book_comment_btn_replay, "field 'bookCommentBtnReplay'", Button.class);
        replyView = view;
        // Debounced like the back image; each accepted click calls submitComment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitComment();
            }
        });
        target.bookCommentReplayTipwords = Utils.findRequiredViewAsType(source, R.id.book_comment_replay_tipwords, "field 'bookCommentReplayTipwords'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityBookCommentReplay target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views from the activity.
        target.activityBookCommentReplayBackImv = null;
        target.activityBookCommentReplayTitle = null;
        target.activityBookCommentAllAppbar = null;
        target.bookCommentReplayRecyclerview = null;
        target.bookCommentReplaySwiprefresh = null;
        target.bookCommentEdtReplay = null;
        target.bookCommentBtnReplay = null;
        target.bookCommentReplayTipwords = null;

        // Removing the listeners keeps the views from calling back into an unbound activity.
        backView.setOnClickListener(null);
        backView = null;
        replyView.setOnClickListener(null);
        replyView = null;
    }
}
