/*
 * Forwards a click on its view to the fragment's onHelp method. ButterKnife's debouncing base
 * means rapid repeated taps reach the fragment only once.
 */
package com.book.search.goodsearchbook.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HelpClickListener extends DebouncingOnClickListener {
    final UserCenterFragment_ViewBinding binding;
    final UserCenterFragment fragment;

    HelpClickListener(UserCenterFragment_ViewBinding userCenterFragment_ViewBinding, UserCenterFragment userCenterFragment) {
        this.binding = userCenterFragment_ViewBinding;
        this.fragment = userCenterFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onHelp();
    }
}
