/*
 * Adds nothing to RecyclerDividerDecoration, giving the list screens their own divider type to
 * use.
 */
package com.welreza.commlibrary.view.recylerview;

import android.content.Context;

/**
 * The divider the common list screens put between their rows.
 */
public class ListItemDecoration extends RecyclerDividerDecoration {

    public ListItemDecoration(Context context) {
        super(context);
    }
}
