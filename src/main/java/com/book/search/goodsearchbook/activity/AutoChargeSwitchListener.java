/*
 * Turns a row's switch change into a call to the activity's setAutoCharge, passing the
 * "app/usercenter/autocharge" path, this row's book id, and 1 when checked or 0 when unchecked.
 */
package com.book.search.goodsearchbook.activity;

import android.widget.CompoundButton;

import com.book.search.goodsearchbook.data.netbean.NetUserBookAutoChargeBean;

class AutoChargeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final ActivityUserBookAutoCharge.AutoChargeAdapter owner;
    final NetUserBookAutoChargeBean.NetAutoChargeBean bean;
    AutoChargeSwitchListener(ActivityUserBookAutoCharge.AutoChargeAdapter owner, NetUserBookAutoChargeBean.NetAutoChargeBean bean) {
        this.owner = owner;
        this.bean = bean;
    }
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        owner.activity.setAutoCharge(owner.activity, "app/usercenter/autocharge", bean.getBookid(), isChecked ? 1 : 0);
    }
}
