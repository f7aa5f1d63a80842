/*
 * Adjusts the status bar's icon shade and background colour, each only on platform versions that
 * support it.
 */
package com.welreza.commlibrary.statusbar;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;

public class StatusBarUtil {

    /**
     * Makes the status bar icons dark. Returns 3 when the platform light-status-bar flag was set
     * (API 23+), 0 when the icons could not be changed.
     */
    public static int setStatusBarDarkIcons(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // OR-ing keeps the flags already set, such as fullscreen or layout flags, instead of
            // replacing them.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            return 3;
        }
        return 0;
    }

    /**
     * colorRes is a colour resource id. Before API 21 the status bar keeps its colour.
     */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // getColor resolves the resource id to a colour value, so a raw colour passed here
            // would be read as an id.
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }
}
