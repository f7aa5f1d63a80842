/*
 * Click listener for the list's empty view; it asks the fragment to load page 1 again without the
 * pull-to-refresh indicator.
 */
package com.welreza.commlibrary.base;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

    final BaseListFragment fragment;

    EmptyClickListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadData(false);
    }
}
