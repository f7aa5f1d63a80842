/*
 * Click handler for the home screen's done action; after the debouncing base drops rapid repeat
 * taps, it calls onDoneSelectedBook on the activity.
 */
package com.book.search.goodsearchbook;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeDoneClickListener extends DebouncingOnClickListener {
    final HomeActivity_ViewBinding binding;
    final HomeActivity activity;

    HomeDoneClickListener(HomeActivity_ViewBinding binding, HomeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onDoneSelectedBook();
    }
}
