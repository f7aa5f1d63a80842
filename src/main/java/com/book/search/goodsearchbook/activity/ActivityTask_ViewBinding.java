/*
 * Connects an ActivityTask to its views under a root view, and disconnects it again. The
 * constructor fills the app bar, banner, recycler view and swipe layout fields. It attaches
 * ShowRuleClickListener to the banner and FinishClickListener to the back image. Lookups throw if
 * an id is missing or has another type. unbind clears those fields and both listeners once, and
 * throws on a second call.
 */
package com.book.search.goodsearchbook.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;

public class ActivityTask_ViewBinding implements Unbinder {
  private ActivityTask target;

  /**
   * Kept so that unbind can remove the listeners from the banner and the back image.
   */
  private View bannerView;

  private View backView;

  @UiThread
  public ActivityTask_ViewBinding(ActivityTask target, View source) {
    this.target = target;

    View view;
    target.activityNewUserTaskAppbar = Utils.findRequiredViewAsType(source, R.id.activity_new_user_task_appbar, "field 'activityNewUserTaskAppbar'", AppBarLayout.class);
    // The banner is looked up once as a View, so the same object serves as both the field and the
    // click target.
    view = Utils.findRequiredView(source, R.id.activity_new_user_task_banner, "field 'activityNewUserTaskBanner' and method 'showRule'");
    target.activityNewUserTaskBanner = Utils.castView(view, R.id.activity_new_user_task_banner, "field 'activityNewUserTaskBanner'", ImageView.class);
    bannerView = view;
    view.setOnClickListener(new ShowRuleClickListener(this,target));

    target.activityNewUserTaskRecyclerview = Utils.findRequiredViewAsType(source, R.id.activity_new_user_task_recyclerview, "field 'activityNewUserTaskRecyclerview'", RecyclerView.class);
    target.activityNewUserTaskSwipeLayout = Utils.findRequiredViewAsType(source, R.id.activity_new_user_task_swipeLayout, "field 'activityNewUserTaskSwipeLayout'", SwipeRefreshLayout.class);
    // The back image gets a listener but has no field on the target.
    view = Utils.findRequiredView(source, R.id.activity_new_user_task_back_imv, "method 'onFinish'");
    backView = view;
    view.setOnClickListener(new FinishClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityTask target = this.target;
    // Nulling target right after this check makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityNewUserTaskAppbar = null;
    target.activityNewUserTaskBanner = null;
    target.activityNewUserTaskRecyclerview = null;
    target.activityNewUserTaskSwipeLayout = null;

    bannerView.setOnClickListener(null);
    bannerView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
