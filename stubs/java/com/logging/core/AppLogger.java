// Stand-in for com.logging.core.AppLogger (not a published library): logs to android.util.Log.
package com.logging.core;

import android.util.Log;

public class AppLogger {

    public static void log(Object message) {
        Log.d("AppLogger", String.valueOf(message));
    }

    public static void error(Throwable error) {
        Log.e("AppLogger", String.valueOf(error), error);
    }
}
