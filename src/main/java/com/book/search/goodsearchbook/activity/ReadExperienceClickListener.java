package com.book.search.goodsearchbook.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to onBack with the clicked view. The binding is held but not used
 * here.
 */
class ReadExperienceClickListener extends DebouncingOnClickListener {
    final ActivityReadExpericence_ViewBinding binding;
    final  ActivityReadExpericence activity;

    ReadExperienceClickListener(ActivityReadExpericence_ViewBinding binding, ActivityReadExpericence experience) {
        this.binding = binding;
        activity = experience;
    }

    @Override
    public void doClick(View view) {
        activity.onBack(view);
    }
}
