/*
 * Turns each payment-result broadcast into exactly one of three callbacks, chosen by errCode.
 */
package com.book.search.goodsearchbook;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the "com.welreza.searchbook.chargeresult" broadcast sent when a payment ends. The
 * int extra "errCode" carries the payment result: 0 success, -2 cancelled, anything else failed.
 */
public abstract class ChargeCallback extends BroadcastReceiver {

    public static final String ACTION_CHARGE_RESULT = "com.welreza.searchbook.chargeresult";
    public static final String EXTRA_ERR_CODE = "errCode";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as -1, so an intent without errCode is reported through onFailure,
        // as is any other code such as 1 or -3.
        int errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
        if (errCode == 0) {
            onSuccess();
        } else if (errCode == -2) {
            onCancel();
        } else {
            onFailure();
        }
    }

    public abstract void onSuccess();

    public abstract void onFailure();

    public abstract void onCancel();
}
