/*
 * Connects an ActivityUserBookAutoCharge to its recycler view and swipe layout under a root view.
 * It also attaches AutoChargeBackClickListener to the back image, which has no field of its own.
 * Missing or mistyped ids make the lookups throw. unbind clears both fields and the back listener
 * once, and throws if called again.
 */
package com.book.search.goodsearchbook.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;

public class ActivityUserBookAutoCharge_ViewBinding implements Unbinder {
  private ActivityUserBookAutoCharge target;

  /**
   * Kept only so that unbind can remove the back image's listener.
   */
  private View backView;

  @UiThread
  public ActivityUserBookAutoCharge_ViewBinding(ActivityUserBookAutoCharge target, View source) {
    this.target = target;

    View view;
    target.activityBookAutochargeRecyclerview = Utils.findRequiredViewAsType(source, R.id.activity_book_autocharge_recyclerview, "field 'activityBookAutochargeRecyclerview'", RecyclerView.class);
    target.activityBookAutochargeLayoutSwipeLayout = Utils.findRequiredViewAsType(source, R.id.activity_book_autocharge_layout_swipeLayout, "field 'activityBookAutochargeLayoutSwipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_bookautochaege_back_imv, "method 'onBackActivity'");
    backView = view;
    view.setOnClickListener(new AutoChargeBackClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityUserBookAutoCharge target = this.target;
    // Because target is nulled right after this check, a second unbind throws instead of touching
    // the listener again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityBookAutochargeRecyclerview = null;
    target.activityBookAutochargeLayoutSwipeLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
