/*
 * Turns a parsed server reply into a pass or fail result, toasting the server's message on
 * failure.
 */
package com.welreza.commlibrary.statusbar;

import android.content.Context;
import android.widget.Toast;

import java.util.Map;

/**
 * Checks the server's {"status", "msg", "result"} answers.
 */
public class ResponseUtil {

    /**
     * True for status 200. Any other answer shows the server's msg (when it has one) and returns
     * false.
     */
    public static boolean checkResponse(Context context, Map response) {
        // A missing reply fails without any toast.
        if (response == null) {
            return false;
        }
        Object status = response.get("status");
        // Any numeric type passes, so a parsed 200.0 counts as 200, while the string "200" does
        // not.
        if (status instanceof Number && ((Number) status).intValue() == 200) {
            return true;
        }
        Object msg = response.get("msg");
        // A failing reply without msg returns false silently.
        if (msg != null) {
            showMessage(context, String.valueOf(msg));
        }
        return false;
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
