/*
 * Supplies the base URL from AppPreferences, plus the time and sign values that SignInterceptor
 * adds; the sign comes from InterfaceSign applied to the APPKEY string resource and that time.
 */
package com.book.search.goodsearchbook.utils.api;

import android.content.Context;

import com.book.search.goodsearchbook.InterfaceSign;
import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.utils.AppPreferences;

public class RequestUtils {

    public static String getBaseUrl(Context context) {
        return AppPreferences.getInstance(context).getBaseUrl();
    }

    public static String signRequest(Context context, String time) {
        return InterfaceSign.sign(context, context.getString(R.string.APPKEY), time);
    }

    /**
     * Whole seconds since the epoch: integer division drops the milliseconds, so 12345678 ms gives
     * "12345".
     */
    public static String getTimestamp() {
        return System.currentTimeMillis() / 1000 + "";
    }

}
