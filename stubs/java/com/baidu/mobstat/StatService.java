// Stand-in for Baidu Mobile Statistics (an analytics service, not rebuilt: the served SDK sends
// its reports to outside servers): page and event reports are dropped.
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
