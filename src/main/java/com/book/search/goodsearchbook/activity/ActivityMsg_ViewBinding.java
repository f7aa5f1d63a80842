/*
 * Binds ActivityMsg's list and refresh views and routes clicks on the back image to backclick;
 * ButterKnife.bind in ActivityMsg.onCreate creates it, and unbind undoes it once.
 */
package com.book.search.goodsearchbook.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;

public class ActivityMsg_ViewBinding implements Unbinder {
  private ActivityMsg target;

  /**
   * Kept so unbind can remove the back image's click listener.
   */
  private View view2131624276;

  @UiThread
  public ActivityMsg_ViewBinding(final ActivityMsg target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the layout lacks the id or the view has another type.
    target.activityMsgRecyclerview = Utils.findRequiredViewAsType(source, R.id.activity_msg_recyclerview, "field 'activityMsgRecyclerview'", RecyclerView.class);
    target.activityMsgSwiprefresh = Utils.findRequiredViewAsType(source, R.id.activity_msg_swiprefresh, "field 'activityMsgSwiprefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_msg_back_imv, "method 'backclick'");
    view2131624276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMsg target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityMsgRecyclerview = null;
    target.activityMsgSwiprefresh = null;

    view2131624276.setOnClickListener(null);
    view2131624276 = null;
  }
}
