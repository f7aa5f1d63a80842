/*
 * The handle becomes VISIBLE at onAnimationStart, before the first frame is drawn. End, cancel and
 * repeat change nothing, so a cancelled animation leaves the handle visible.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.view.View;

import android.animation.Animator;

/**
 * Shows the bottom handle as soon as its animation starts, so it can slide in.
 */
class ShowBottomHandleListener implements Animator.AnimatorListener {
  final BookGroupActivity activity;
  ShowBottomHandleListener(BookGroupActivity activity){
    this.activity=activity;
  }
  @Override
  public void onAnimationStart(Animator animation) {
    activity.activityGroupListBottomHandleView.setVisibility(View.VISIBLE);
  }

  @Override
  public void onAnimationEnd(Animator animation) {

  }

  @Override
  public void onAnimationCancel(Animator animation) {

  }

  @Override
  public void onAnimationRepeat(Animator animation) {

  }
}
