/*
 * Reads this app's own package info through PackageManager, looked up by the app's package name
 * with flag 0, so no extra data is fetched.
 */
package com.book.search.goodsearchbook.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    /**
     * The manifest versionCode, or 0 when the package cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            // 0 is also returned on failure, so it can't be told apart from a real versionCode of
            // 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The manifest versionName, or "" when the package cannot be read.
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Callers get "" here rather than null, though versionName itself can be null when the
            // manifest sets none.
            return "";
        }
    }
}
