/*
 * Click handler for one free-charge book row. It opens that book through ActivityNavigator with
 * the adapter's context cast to Activity, so the adapter must be built with an Activity.
 */
package com.book.search.goodsearchbook.free;

import android.app.Activity;
import android.view.View;

import com.book.search.goodsearchbook.data.bean.FreeChargeBean;
import com.book.search.goodsearchbook.utils.ActivityNavigator;

class BookClickListener implements View.OnClickListener {
  final FreeChargeBookAdapter adapter;

  final FreeChargeBean.ResultBean.DataBean bean;

  BookClickListener(FreeChargeBookAdapter adapter, FreeChargeBean.ResultBean.DataBean bean) {
    this.adapter = adapter;
    this.bean = bean;
  }

  @Override public void onClick(View view) {
    ActivityNavigator.openBookFromFreeCharge((Activity) adapter.context, bean);
  }

}
