/*
 * Shows a short StyleableToast with a fixed background color, white bold text and corner radius 8,
 * building a new toast on each call.
 */
package com.book.search.goodsearchbook.utils;

import android.content.Context;
import android.graphics.Color;
import android.widget.Toast;

import com.muddzdev.styleabletoastlibrary.StyleableToast;

public class ToastUtils {
    public static void showStyledToast(Context context,String text) {
        StyleableToast showToast = new StyleableToast(context,text, Toast.LENGTH_SHORT);
        showToast.setBackgroundColor(Color.parseColor("#263238"));
        showToast.setTextColor(Color.WHITE);
        showToast.setBoldText();
        showToast.setCornerRadius(8);
        showToast.show();
    }
}
