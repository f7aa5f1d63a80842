/*
 * Connects ActivityUserCenter to its layout. The constructor finds each annotated view under the
 * given root, stores it in the activity's field, and installs click listeners that call the
 * matching handler methods; unbind undoes both. Every view that gets a listener is also kept in a
 * field of its own here, because unbind needs it to remove the listener even when the activity has
 * no field for that view. All lookups use the required variants, so a missing id or a wrong view
 * type fails at bind time rather than on first use.
 */
package com.book.search.goodsearchbook.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ActivityUserCenter_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind clears it, and unbind uses null to
   * detect a second call.
   */
  private ActivityUserCenter target;

  /**
   * Views that carry a listener, kept only so unbind can detach each one. The last six have no
   * matching field on the activity.
   */
  private View viewBack;
  private View viewQuickCharge;
  private View viewLogout;
  private View viewRefresh;
  private View viewMyBookshelf;
  private View viewReadExperience;
  private View viewChargeOrders;
  private View viewXiaofeiOrder;
  private View viewHelp;
  private View viewVipHelp;

  /**
   * Must run on the main thread because it reads and changes views. source is the root under which
   * every id is searched.
   */
  @UiThread
  public ActivityUserCenter_ViewBinding(final ActivityUserCenter target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, or a listener alone.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent.
    // It also fails when the found view is not of the given class.
    target.activityUsercenterBgThumb = Utils.findRequiredViewAsType(source, R.id.activity_usercenter_bg_thumb, "field 'activityUsercenterBgThumb'", ImageView.class);
    target.activityUsercenterHeaderView = Utils.findRequiredViewAsType(source, R.id.activity_usercenter_header_view, "field 'activityUsercenterHeaderView'", RoundedImageView.class);
    target.activityUsercenterNestScrollview = Utils.findRequiredViewAsType(source, R.id.activity_usercenter_nest_scrollview, "field 'activityUsercenterNestScrollview'", NestedScrollView.class);
    // A view that is both a field and a click target is found once and then cast separately. Its
    // description names both uses, so an error message points at each of them.
    view = Utils.findRequiredView(source, R.id.activity_usercenter_back_imv, "field 'activityUsercenterBackImv' and method 'onBackClick'");
    target.activityUsercenterBackImv = Utils.castView(view, R.id.activity_usercenter_back_imv, "field 'activityUsercenterBackImv'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After one click,
    // any other debounced click is ignored until the flag is reset on the main thread, which stops
    // a double tap from opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler captures the constructor's target parameter rather than the field. This is
        // why unbind must remove each listener to drop the activity reference.
        target.onBackClick();
      }
    });
    target.activityUsercenterTitleTv = Utils.findRequiredViewAsType(source, R.id.activity_usercenter_title_tv, "field 'activityUsercenterTitleTv'", TextView.class);
    target.activityUsercenterTopToolbarLayout = Utils.findRequiredViewAsType(source, R.id.activity_usercenter_top_toolbar_layout, "field 'activityUsercenterTopToolbarLayout'", LinearLayout.class);
    target.activityUsercenterToolbar = Utils.findRequiredViewAsType(source, R.id.activity_usercenter_toolbar, "field 'activityUsercenterToolbar'", Toolbar.class);
    target.activityUsercenterCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.activity_usercenter_coordinatorLayout, "field 'activityUsercenterCoordinatorLayout'", CoordinatorLayout.class);
    target.activityUsercenterWhriteTransLinearlayout = Utils.findRequiredViewAsType(source, R.id.activity_usercenter_whrite_trans_linearlayout, "field 'activityUsercenterWhriteTransLinearlayout'", LinearLayout.class);
    target.activityUsercenterReadtotalTimeTv = Utils.findRequiredViewAsType(source, R.id.activity_usercenter_readtotal_time_tv, "field 'activityUsercenterReadtotalTimeTv'", TextView.class);
    target.activityUsercenterAmountTv = Utils.findRequiredViewAsType(source, R.id.activity_usercenter_amount_tv, "field 'activityUsercenterAmountTv'", TextView.class);
    target.activityUsercenterBookcountTv = Utils.findRequiredViewAsType(source, R.id.activity_usercenter_bookcount_tv, "field 'activityUsercenterBookcountTv'", TextView.class);
    target.activityUsercenterItemAmountTv = Utils.findRequiredViewAsType(source, R.id.activity_usercenter_item_amount_tv, "field 'activityUsercenterItemAmountTv'", TextView.class);
    target.ticketNumstv = Utils.findRequiredViewAsType(source, R.id.activity_usercenter_item_ticket_tv, "field 'ticketNumstv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_usercenter_btn_quick_charge, "field 'activityUsercenterBtnQuickCharge' and method 'quickRecharge'");
    target.activityUsercenterBtnQuickCharge = Utils.castView(view, R.id.activity_usercenter_btn_quick_charge, "field 'activityUsercenterBtnQuickCharge'", LinearLayout.class);
    viewQuickCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.quickRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_usercenter_btn_logout, "field 'activityUsercenterBtnLogout' and method 'logout'");
    target.activityUsercenterBtnLogout = Utils.castView(view, R.id.activity_usercenter_btn_logout, "field 'activityUsercenterBtnLogout'", Button.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logout();
      }
    });
    target.activityUsercenterNickname = Utils.findRequiredViewAsType(source, R.id.activity_usercenter_nickname, "field 'activityUsercenterNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_usercenter_btn_refresh, "field 'activityUsercenterBtnRefresh' and method 'refresh'");
    target.activityUsercenterBtnRefresh = Utils.castView(view, R.id.activity_usercenter_btn_refresh, "field 'activityUsercenterBtnRefresh'", ImageView.class);
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.refresh();
      }
    });
    // Found without a type because the activity field is a plain View.
    target.activityUsercenterBgThumbAplha = Utils.findRequiredView(source, R.id.activity_usercenter_bg_thumb_aplha, "field 'activityUsercenterBgThumbAplha'");
    target.activityUsercenterVipHeader = Utils.findRequiredViewAsType(source, R.id.activity_usercenter_vip_header, "field 'activityUsercenterVipHeader'", ImageView.class);
    target.activityUsercenterVipType = Utils.findRequiredViewAsType(source, R.id.activity_usercenter_vip_type, "field 'activityUsercenterVipType'", TextView.class);
    // Only a listener is installed here. The description mentions just the method because there is
    // no field to fill.
    view = Utils.findRequiredView(source, R.id.activity_usercenter_mybookshelf, "method 'mybookshelf'");
    viewMyBookshelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mybookshelf();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_usercenter_readexperience, "method 'readExperience'");
    viewReadExperience = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.readExperience();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_usercenter_btn_chongzhi_order, "method 'chargeOrders'");
    viewChargeOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chargeOrders();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_usercenter_btn_xiaofei_order, "method 'xiaofeiOrder'");
    viewXiaofeiOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.xiaofeiOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_usercenter_item_amount_help, "method 'onHelp'");
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_usercenter_vip_help, "method 'onVIPHelp'");
    viewVipHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVIPHelp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityUserCenter target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes the check above trip on every later call.
    this.target = null;

    // Nulling the fields releases the views from the activity, so they can be collected along with
    // the layout.
    target.activityUsercenterBgThumb = null;
    target.activityUsercenterHeaderView = null;
    target.activityUsercenterNestScrollview = null;
    target.activityUsercenterBackImv = null;
    target.activityUsercenterTitleTv = null;
    target.activityUsercenterTopToolbarLayout = null;
    target.activityUsercenterToolbar = null;
    target.activityUsercenterCoordinatorLayout = null;
    target.activityUsercenterWhriteTransLinearlayout = null;
    target.activityUsercenterReadtotalTimeTv = null;
    target.activityUsercenterAmountTv = null;
    target.activityUsercenterBookcountTv = null;
    target.activityUsercenterItemAmountTv = null;
    target.ticketNumstv = null;
    target.activityUsercenterBtnQuickCharge = null;
    target.activityUsercenterBtnLogout = null;
    target.activityUsercenterNickname = null;
    target.activityUsercenterBtnRefresh = null;
    target.activityUsercenterBgThumbAplha = null;
    target.activityUsercenterVipHeader = null;
    target.activityUsercenterVipType = null;

    // Each listener is removed before its view reference is dropped, since the listener still
    // holds the activity through its captured target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewQuickCharge.setOnClickListener(null);
    viewQuickCharge = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewMyBookshelf.setOnClickListener(null);
    viewMyBookshelf = null;
    viewReadExperience.setOnClickListener(null);
    viewReadExperience = null;
    viewChargeOrders.setOnClickListener(null);
    viewChargeOrders = null;
    viewXiaofeiOrder.setOnClickListener(null);
    viewXiaofeiOrder = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewVipHelp.setOnClickListener(null);
    viewVipHelp = null;
  }
}
