/*
 * Keeps one engine activity in a static field so code that holds no reference to it can reach it;
 * each init call replaces the one stored before.
 */
package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Static access to the engine's activity for code outside it.
 */
public class Cocos2dxHelper {
    private static Activity sActivity = null;

    /**
     * Called by Cocos2dxActivity when it is created; the latest one is kept.
     */
    public static void init(final Activity activity) {
        sActivity = activity;
    }

    /**
     * The engine's activity, or null before a reader was first opened.
     */
    public static Activity getActivity() {
        return sActivity;
    }
}
