// Stand-in for com.logger.core.AppLogger (not a published library): logs to android.util.Log.
package com.logger.core;

import android.util.Log;

public class AppLogger {

    public static void log(Object message) {
        Log.d("AppLogger", String.valueOf(message));
    }
}
