// Stand-in for SwipeBackHelper (not served): a plain stand-in with no swipe gesture; b_2 is SwipeBackHelper, whose hooks keep a registry of the open activities (a = onCreate, b = onPostCreate, c = onDestroy).
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {

    private static final List<Activity> pages = new ArrayList<>();
    private static final List<Activity> readyPages = new ArrayList<>();

    private b_2() {
    }

    /** onCreate: registers the activity as the newest page. */
    public static void a(Activity activity) {
        if (!pages.contains(activity)) {
            pages.add(activity);
        }
    }

    /** onPostCreate: marks a registered page as fully created. */
    public static void b(Activity activity) {
        if (pages.contains(activity) && !readyPages.contains(activity)) {
            readyPages.add(activity);
        }
    }

    /** onDestroy: forgets the page. */
    public static void c(Activity activity) {
        pages.remove(activity);
        readyPages.remove(activity);
    }
}
