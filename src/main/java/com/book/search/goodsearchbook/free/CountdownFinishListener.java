package com.book.search.goodsearchbook.free;

import cn.iwgang.countdownview.CountdownView;

/**
 * Keeps a reference to the fragment it was created for, and reloads its list when the header's
 * countdown view ends.
 */
class CountdownFinishListener implements CountdownView.OnCountdownEndListener {

  final FreeChargeFragment fragment;

  CountdownFinishListener(FreeChargeFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onEnd(CountdownView cv) {
    fragment.onRefresh();
  }

}
