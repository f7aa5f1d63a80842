/*
 * Shared short-toast and DecimalFormat helpers, the same as those in MessageToast.
 */
package com.welreza.commlibrary.util;

import android.content.Context;
import android.widget.Toast;

import java.text.DecimalFormat;

public class CommonUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The pattern is a DecimalFormat pattern, e.g. ".0" gives one decimal place.
     */
    public static String formatNumber(double number, String pattern) {
        // A new formatter is made on each call, so calls from different threads never share one
        // instance.
        return new DecimalFormat(pattern).format(number);
    }
}
