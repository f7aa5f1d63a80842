/*
 * Click handler for one top-up amount row. It records the row's position on the recharge center,
 * clears any VIP choice, redraws the whole list so the highlight follows the new position, and
 * greys out both VIP buttons.
 */
package com.book.search.goodsearchbook.activity;

import android.graphics.Color;
import android.view.View;

/**
 * Choosing a top-up amount sets selectedVipId to -1, so an amount and a VIP plan are never
 * selected together.
 */
class ChargeItemClickListener implements View.OnClickListener {
    final ActivityRechargeCenter.AdapterCharge.ChargeVH holder;
    final int position;
    ChargeItemClickListener(ActivityRechargeCenter.AdapterCharge.ChargeVH holder, int position) {
        this.holder = holder;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        holder.adapter.center.selectedIndex = position;
        holder.adapter.center.selectedVipId = -1;
        holder.adapter.notifyDataSetChanged();
        holder.adapter.center.activityChargecenterMonthVip.setBackgroundColor(Color.parseColor("#f3f3f3"));
        holder.adapter.center.activityChargecenterYearVip.setBackgroundColor(Color.parseColor("#f3f3f3"));
        // An alpha of 64 out of 255 leaves the grey backgrounds about 25% opaque, marking both VIP
        // plans as not chosen.
        holder.adapter.center.activityChargecenterMonthVip.getBackground().setAlpha(64);
        holder.adapter.center.activityChargecenterYearVip.getBackground().setAlpha(64);
    }
}
