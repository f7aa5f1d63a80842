/*
 * Reads and sets brightness on the current activity's window, converting between 0..255 and the
 * window's 0..1 scale.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * Reader brightness on the 0..255 scale, applied to the reader's window only.
 */
public class BrightnessSettings {

    /**
     * Used only to read the system setting.
     */
    private final Context context;

    public BrightnessSettings(Context context) {
        this.context = context;
    }

    /**
     * The window's brightness; while the window follows the system, the system brightness.
     */
    public int getCurrentActivityBrightness(Activity activity) {
        float value = activity.getWindow().getAttributes().screenBrightness;
        // A negative value means the window does not override brightness; 255 is the fallback when
        // the system setting is missing.
        if (value < 0) {
            return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
        }
        // The cast truncates, so a window value of 0.5 gives 127.
        return (int) (value * 255);
    }

    public void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = brightness / 255f;
        activity.getWindow().setAttributes(lp);
    }
}
