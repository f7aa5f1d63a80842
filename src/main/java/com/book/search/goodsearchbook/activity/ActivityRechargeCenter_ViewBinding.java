/*
 * Wires the recharge screen's views and taps to ActivityRechargeCenter. The constructor fills the
 * activity's view fields from the content view and gives six clickable views listeners that call
 * the matching activity method. It keeps those six views in its own fields so unbind can detach
 * the listeners. unbind may run once: it nulls the activity's fields, then removes and drops each
 * listener.
 */
package com.book.search.goodsearchbook.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;

public class ActivityRechargeCenter_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  private ActivityRechargeCenter target;

  private View yearVipView;

  private View monthVipView;

  private View wechatPayView;

  private View aliPayView;

  private View backView;

  private View historyView;

  @UiThread
  public ActivityRechargeCenter_ViewBinding(final ActivityRechargeCenter target, View source) {
    this.target = target;

    View view;
    target.activityChargecenterRecyclerview = Utils.findRequiredViewAsType(source, R.id.activity_chargecenter_recyclerview, "field 'activityChargecenterRecyclerview'", RecyclerView.class);
    // The VIP row is both a field and a click target, so one lookup serves the cast and the
    // listener, and the description names both for the failure message.
    view = Utils.findRequiredView(source, R.id.activity_chargecenter_year_vip, "field 'activityChargecenterYearVip' and method 'yearVIP'");
    target.activityChargecenterYearVip = Utils.castView(view, R.id.activity_chargecenter_year_vip, "field 'activityChargecenterYearVip'", LinearLayout.class);
    yearVipView = view;
    // The debouncing listener drops taps that arrive before its reset is posted back, so a fast
    // double tap calls yearVIP once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yearVIP();
      }
    });
    // The month row is wired the same way as the year row above.
    view = Utils.findRequiredView(source, R.id.activity_chargecenter_month_vip, "field 'activityChargecenterMonthVip' and method 'monthVIP'");
    target.activityChargecenterMonthVip = Utils.castView(view, R.id.activity_chargecenter_month_vip, "field 'activityChargecenterMonthVip'", LinearLayout.class);
    monthVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.monthVIP();
      }
    });
    target.activityChargeTip = Utils.findRequiredViewAsType(source, R.id.activity_charge_tip, "field 'activityChargeTip'", TextView.class);
    target.activityVipTip = Utils.findRequiredViewAsType(source, R.id.activity_vip_tip, "field 'activityVipTip'", TextView.class);
    target.monthVipPrice = Utils.findRequiredViewAsType(source, R.id.month_vip_price, "field 'monthVipPrice'", TextView.class);
    target.monthVipTitle = Utils.findRequiredViewAsType(source, R.id.month_vip_title, "field 'monthVipTitle'", TextView.class);
    target.yearVipPrice = Utils.findRequiredViewAsType(source, R.id.year_vip_price, "field 'yearVipPrice'", TextView.class);
    target.yearVipTitle = Utils.findRequiredViewAsType(source, R.id.year_vip_title, "field 'yearVipTitle'", TextView.class);
    target.userId_tv = Utils.findRequiredViewAsType(source, R.id.tv_rechargecenter_id, "field 'userId_tv'", TextView.class);
    target.userMoney_tv = Utils.findRequiredViewAsType(source, R.id.tv_rechargecenter_money, "field 'userMoney_tv'", TextView.class);
    // The payment buttons have no field in the activity, so only a listener is attached; both end
    // in pay with a different flag.
    view = Utils.findRequiredView(source, R.id.activity_chargecenter_wechatpay, "method 'wechatPay'");
    wechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechatPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_chargecenter_alipay, "method 'aliPay'");
    aliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aliPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_chargecenter_back_imv, "method 'imgbackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgbackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rechargecenter_history, "method 'toRechargeHistory'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRechargeHistory();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityRechargeCenter target = this.target;
    // Fails fast on a second unbind instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityChargecenterRecyclerview = null;
    target.activityChargecenterYearVip = null;
    target.activityChargecenterMonthVip = null;
    target.activityChargeTip = null;
    target.activityVipTip = null;
    target.monthVipPrice = null;
    target.monthVipTitle = null;
    target.yearVipPrice = null;
    target.yearVipTitle = null;
    target.userId_tv = null;
    target.userMoney_tv = null;

    // Listeners are removed before the views are dropped, because each anonymous listener keeps a
    // reference to the activity.
    yearVipView.setOnClickListener(null);
    yearVipView = null;
    monthVipView.setOnClickListener(null);
    monthVipView = null;
    wechatPayView.setOnClickListener(null);
    wechatPayView = null;
    aliPayView.setOnClickListener(null);
    aliPayView = null;
    backView.setOnClickListener(null);
    backView = null;
    historyView.setOnClickListener(null);
    historyView = null;
  }
}
