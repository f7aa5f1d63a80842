/*
 * Each broadcast adds to the stored total, so several closes of the reader on one day add up.
 */
package com.book.search.goodsearchbook;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.book.search.goodsearchbook.utils.AppPreferences;
import com.book.search.goodsearchbook.utils.TimeFormatUtils;

/**
 * Receives "com.book.search.goodsearchbook.readtimereceiver", sent by the reader when it closes with
 * the seconds read ("readtime"), and adds them to today's read time, which the reading task counts.
 */
class ReadTimeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing readtime extra adds 0. The day key is whatever TimeFormatUtils.formatToday
        // returns when the broadcast arrives, not when reading began.
        AppPreferences.getInstance(context).addReadTime(TimeFormatUtils.formatToday(), intent.getLongExtra("readtime", 0));
    }
}
