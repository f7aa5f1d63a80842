/*
 * Keeps the fragment's tab strip in step with its ViewPager; RecommendTabSelectListener does the
 * opposite direction.
 */
package com.book.search.goodsearchbook.free;

import android.support.v4.view.ViewPager;

/**
 * A page swiped to marks its tab.
 */
class RecommendPageChangeListener implements ViewPager.OnPageChangeListener {
  final RecommendFragment fragment;

  RecommendPageChangeListener(RecommendFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Only the settled selection matters, so scroll progress and state changes are ignored.
   */
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    // Page index is used as tab index, so pages and tabs must share order and count.
    fragment.recommendTablayout.setCurrentTab(position);
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }
}
