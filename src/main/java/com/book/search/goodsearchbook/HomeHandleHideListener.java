/*
 * At the end of the animation it swaps the home bottom handle for the tab navigation by setting
 * the handle to GONE and the navigation to VISIBLE.
 */
package com.book.search.goodsearchbook;

import android.view.View;

import android.animation.Animator;

class HomeHandleHideListener implements Animator.AnimatorListener {
    final HomeActivity activity;

    HomeHandleHideListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The null check covers the handle only; the navigation view is dereferenced whenever the
        // handle is present.
        if (activity.homeBottomHandleView != null) {
            activity.homeBottomHandleView.setVisibility(View.GONE);
            activity.homeTabNagvitation.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
