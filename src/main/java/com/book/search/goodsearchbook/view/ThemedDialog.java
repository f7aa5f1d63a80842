/*
 * A plain Dialog whose only added step is passing the style resource on to the platform
 * constructor.
 */
package com.book.search.goodsearchbook.view;

import android.app.Dialog;
import android.content.Context;

/**
 * A Dialog built with the given style (e.g. R.style.dialog).
 */
public class ThemedDialog extends Dialog {

    public ThemedDialog(Context context, int theme) {
        super(context, theme);
    }
}
