/*
 * Fixes the platform divider decoration to the vertical orientation.
 */
package com.welreza.commlibrary.view.recylerview;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * A thin divider (the theme's listDivider) between the rows of a vertical list.
 */
public class RecyclerDividerDecoration extends DividerItemDecoration {

    public RecyclerDividerDecoration(Context context) {
        // VERTICAL draws a line below each row.
        super(context, VERTICAL);
    }
}
