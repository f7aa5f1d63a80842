/*
 * Static helpers with no shared state: a short toast, dp-to-pixel rounding, number formatting and
 * the app's version name.
 */
package com.welreza.commlibrary.statusbar;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * Short toasts and the small conversions the list screens share.
 */
public class MessageToast {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static int dipToPx(Context context, int dip) {
        // The int is widened to float, so both entry points share the same rounding.
        return dpToPx(context, (float) dip);
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 is 27.5,
        // plus 0.5 gives 28.
        return (int) (dp * density + 0.5F);
    }

    /**
     * The pattern is a DecimalFormat pattern, e.g. ".0" gives one decimal place.
     */
    public static String formatNumber(double number, String pattern) {
        // The pattern ".0" requires no integer digit, so 0.5 formats as ".5" and 3.14159 as "3.1".
        return new DecimalFormat(pattern).format(number);
    }

    /**
     * The versionName from the manifest, or "" when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
