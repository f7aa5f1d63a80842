/*
 * Reacts to a charge result for ActivityRechargeCenter. A successful charge closes that screen,
 * while failure and cancellation leave it open.
 */
package com.book.search.goodsearchbook.activity;

import com.book.search.goodsearchbook.ChargeCallback;

class RechargeCenterListener extends ChargeCallback {
  final ActivityRechargeCenter activity;
  RechargeCenterListener(ActivityRechargeCenter rechargeCenter) {
    activity =rechargeCenter;
  }

  @Override
  public void onSuccess() {
    activity.finish();
  }

  @Override
  public void onFailure() {

  }

  @Override
  public void onCancel() {

  }
}
