/*
 * Shows a short toast with the given text, the same as ToastUtils.show.
 */
package com.welreza.commlibrary.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
