// Stand-in for com.logging.util.AppLogger (not a published library): logs to android.util.Log.
package com.logging.util;

import android.util.Log;

public class AppLogger {

    public static void log(Object message) {
        Log.d("AppLogger", String.valueOf(message));
    }
}
