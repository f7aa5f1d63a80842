/*
 * Copies five views from one inflated charge row into the matching ChargeVH fields and clears them
 * again later. The constructor must run on the UI thread with the row's view; unbind reverses it
 * once, and a second call throws because target is already null.
 */
package com.book.search.goodsearchbook.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;

public class ActivityRechargeCenter$AdapterCharge$ChargeVH_ViewBinding implements Unbinder {
  private ActivityRechargeCenter.AdapterCharge.ChargeVH target;

  @UiThread
  public ActivityRechargeCenter$AdapterCharge$ChargeVH_ViewBinding(ActivityRechargeCenter.AdapterCharge.ChargeVH target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, and the quoted field
    // name appears in that exception's message.
    target.chargeItemPrice = Utils.findRequiredViewAsType(source, R.id.charge_item_price, "field 'chargeItemPrice'", TextView.class);
    target.chargeItemXiaoshuobi = Utils.findRequiredViewAsType(source, R.id.charge_item_xiaoshuobi, "field 'chargeItemXiaoshuobi'", TextView.class);
    target.chargeItemAddXiaoshuobi = Utils.findRequiredViewAsType(source, R.id.charge_item_add_xiaoshuobi, "field 'chargeItemAddXiaoshuobi'", TextView.class);
    target.chargeItemPresented_iv = Utils.findRequiredViewAsType(source, R.id.iv_charge_item_presented_icon, "field 'chargeItemPresented_iv'", ImageView.class);
    target.chargeItemSelected_iv = Utils.findRequiredViewAsType(source, R.id.tv_charge_item_selected, "field 'chargeItemSelected_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityRechargeCenter.AdapterCharge.ChargeVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind hit the check above.
    this.target = null;

    target.chargeItemPrice = null;
    target.chargeItemXiaoshuobi = null;
    target.chargeItemAddXiaoshuobi = null;
    target.chargeItemPresented_iv = null;
    target.chargeItemSelected_iv = null;
  }
}
