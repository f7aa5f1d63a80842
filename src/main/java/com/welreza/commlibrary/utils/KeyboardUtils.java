/*
 * Hides the soft keyboard using the window token of a view, or of the activity's decor view.
 */
package com.welreza.commlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /**
     * Hides the soft keyboard shown for view; with no focused view, the window's decor view is
     * used.
     */
    public static void hideSoftInput(Activity activity, View view) {
        if (view == null) {
            // The decor view belongs to the same window, so its token still closes the keyboard
            // that window opened.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
