/*
 * Converts dp to whole pixels with the display density.
 */
package com.book.search.goodsearchbook.utils;

import android.content.Context;

public class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest for positive input: 3 dp at density 1.5 is 4.5, giving 5
        // instead of 4.
        return (int) (dp * density + 0.5F);
    }

    public static int dp2px(Context context, float dp) {
        // Same result as dpToPx.
        return dpToPx(context, dp);
    }
}
