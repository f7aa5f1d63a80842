/*
 * Item-click listener for the charge option list: a tap only records the tapped position as the
 * adapter's selection. QqPayClickListener later reads that selection as the price to charge.
 */
package com.book.search.goodsearchbook.utils;

import android.view.View;

import com.book.search.goodsearchbook.adapter.DialogChargeAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

class RechargeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final BuyChapterDialog session;
    final DialogChargeAdapter adapter;

    RechargeItemClickListener(BuyChapterDialog activity, DialogChargeAdapter adp) {
        this.session = activity;
        this.adapter = adp;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        adapter.setSelectedPosition(i);
    }
}
