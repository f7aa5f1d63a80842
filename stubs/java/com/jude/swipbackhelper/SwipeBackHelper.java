// Stand-in for SwipeBackHelper (not served): a plain stand-in with no swipe gesture, whose hooks have nothing to set up.
package com.jude.swipbackhelper;

import android.app.Activity;

public final class SwipeBackHelper {

    private SwipeBackHelper() {
    }

    public static void onCreate(Activity activity) {
    }

    public static void onPostCreate(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }
}
