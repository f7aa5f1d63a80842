/*
 * Animator listener that hides the group screen's bottom handle view once its animation ends;
 * setting GONE also frees the layout space. Start, cancel and repeat do nothing.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.view.View;

import android.animation.Animator;

class HideBottomHandleListener  implements Animator.AnimatorListener {
  final BookGroupActivity activity;
  HideBottomHandleListener(BookGroupActivity activity){
    this.activity=activity;
  }
  @Override
  public void onAnimationStart(Animator animation) {

  }

  @Override
  public void onAnimationEnd(Animator animation) {
    activity.activityGroupListBottomHandleView.setVisibility(View.GONE);
  }

  @Override
  public void onAnimationCancel(Animator animation) {

  }

  @Override
  public void onAnimationRepeat(Animator animation) {

  }
}
