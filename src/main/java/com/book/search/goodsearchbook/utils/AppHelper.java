/*
 * Static helpers shared by the app's screens: checking a server reply's status, the update check
 * and its dialogs, a reflective change to TabLayout tab spacing, screen metrics, signed request
 * parameters and whitespace splitting. checkUpdate reads the app info map that AppPreferences
 * stored and compares its version number with the installed version code. Its dialog buttons go to
 * CancelUpdateListener and UpdateDownloadListener. Gson returns numbers in an untyped map as
 * Double, which is why status and version values are cast to double. The class keeps no state of
 * its own.
 */
package com.book.search.goodsearchbook.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.utils.api.RequestUtils;

import java.lang.reflect.Field;
import java.util.Map;

public class AppHelper {

    /**
     * True only when the map exists and its "status" entry equals 200; the entry must be a Double,
     * as Gson produces for JSON numbers in a raw Map.
     */
    public static boolean isSuccess(Map map) {
        return map != null && (double) map.get("status") == 200;
    }

    /**
     * Any flag of 0 gives the first label; every other value, including negatives, gives the
     * second.
     */
    public static String statusText(int isfinish) {
        return (isfinish == 0) ? "连载中" : "已完结";
    }


    /**
     * The upgrade dialog appears only when the stored app info has a higher "versionnum" than the
     * installed build.
     */
    public static void checkUpdate(Context context, boolean silent) {
        Map info = AppPreferences.getInstance(context).getAppInfo();

        Object object = info.get("versionnum");
        // The stored Double is compared with the int version code, so for an installed code of 11,
        // a stored 12.0 shows the dialog and 11.0 does not.
        if (object != null && (double) object > AppUtils.getVersionCode(context)) {
            new MaterialDialog.Builder(context)
                    .title("检测到新版本 v" + info.get("version"))
                    .content(String.valueOf(info.get("brief")))
                    .contentColorRes(R.color.color_book_title)
                    .positiveColorRes(R.color.color_book_title)
                    .positiveText("升级")
                    .negativeColorRes(R.color.color_book_brief)
                    .negativeText("稍后").onNegative(new CancelUpdateListener(context))
                    .onPositive(new UpdateDownloadListener(context, info))
                    .show();
        } else {
            // With silent set, being up to date shows nothing; without it, the user gets a
            // one-button notice.
            if (silent) return;

            new MaterialDialog.Builder(context).title("提示").content("已经是最新版本")
                    .contentColorRes(R.color.color_book_title)
                    .positiveColorRes(R.color.color_book_title)
                    .positiveText("确定").show();
        }

    }

    /**
     * Gives every tab an equal share of the strip's width, with the given dip values turned into
     * pixel margins on each side.
     */
    public static void setTabIndicatorPadding(Context context, TabLayout tabLayout, int leftDip, int rightDip) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            // The field is looked up on the runtime class itself, so it is found only when that
            // exact class declares it.
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout tabStripView = null;
        try {
            tabStripView = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Dips are scaled by screen density and truncated by the int cast; at density 2.75, 5 dip
        // gives 13.75, stored as 13 px.
        int left = (int) (getDisplayMetrics(context).density * leftDip);
        int right = (int) (getDisplayMetrics(context).density * rightDip);

        int tabCount = tabStripView.getChildCount();

        for (int i = 0; i < tabCount; i++) {
            View child = tabStripView.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // A width of 0 with weight 1 makes the LinearLayout split its width evenly among all
            // tabs.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * The context must be an Activity, because the cast is the only way this method reaches a
     * WindowManager.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    @NonNull
    public static Bundle buildRequestParams(Context context) {
        // Builds the common authentication fields attached to API requests.
        Bundle params = new Bundle();

        // The timestamp is read once, so the "time" field and the value passed to signRequest are
        // always identical.
        String time = RequestUtils.getTimestamp();

        params.putString("time", time);
        params.putString("sign", RequestUtils.signRequest(context, time));
        params.putString("appkey", context.getString(R.string.APPKEY));
        return params;
    }

    public static String[] splitWhitespace(String word) {
        // Whitespace-only input gives an empty array, not the single empty string that split would
        // return.
        if (TextUtils.isEmpty(word.trim())) {
            return new String[0];
        }
        // Trimming first keeps split from producing a leading empty element; "  a  b " becomes
        // {"a", "b"}.
        word = word.trim();
        return word.split("\\s+");
    }

}
