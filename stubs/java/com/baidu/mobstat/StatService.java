// Stand-in for Baidu Mobile Statistics (analytics, not rebuilt; the served mtj-sdk jar fails
// bytecode verification under the Robolectric host): page and event reports are dropped.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }
}
