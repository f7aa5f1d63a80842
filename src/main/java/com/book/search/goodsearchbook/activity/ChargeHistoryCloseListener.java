/*
 * Closes ActivityChargeHistory by calling finish when the bound view is clicked.
 */
package com.book.search.goodsearchbook.activity;

import android.view.View;

class ChargeHistoryCloseListener implements View.OnClickListener{
    final ActivityChargeHistory activity;

    ChargeHistoryCloseListener(ActivityChargeHistory activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
