/*
 * Sends each toggle of the auto-charge switch to the server for the dialog's book, with 1 for on
 * and 0 for off, and stores the same choice in AppPreferences.
 */
package com.book.search.goodsearchbook.utils;

import android.app.Activity;
import android.widget.CompoundButton;

class AutoChargeSwitchListener implements CompoundButton.OnCheckedChangeListener{

    final BuyChapterDialog bcd;
    final Activity activity;

    AutoChargeSwitchListener(BuyChapterDialog bcd, Activity activity){
        this.bcd = bcd;this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        BuyChapterDialog.postAutoChargeStatus(activity, "app/usercenter/autocharge", bcd.bookId, isChecked ? 1 : 0);
        AppPreferences.getInstance(activity).setAutoCharge(isChecked);
    }
}
