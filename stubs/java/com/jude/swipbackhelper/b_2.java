// Stand-in for SwipeBackHelper (not served): a plain stand-in with no swipe gesture; b_2 is SwipeBackHelper, whose hooks (a = onCreate, b = onPostCreate, c = onDestroy) have nothing to set up.
package com.jude.swipbackhelper;

import android.app.Activity;

public final class b_2 {

    private b_2() {
    }

    /** onCreate */
    public static void a(Activity activity) {
    }

    /** onPostCreate */
    public static void b(Activity activity) {
    }

    /** onDestroy */
    public static void c(Activity activity) {
    }
}
