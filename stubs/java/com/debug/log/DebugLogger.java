// Stand-in for com.debug.log.DebugLogger (not a published library): logs to android.util.Log.
package com.debug.log;

import android.util.Log;

public class DebugLogger {

    public static void log(Object message) {
        Log.d("DebugLogger", String.valueOf(message));
    }
}
