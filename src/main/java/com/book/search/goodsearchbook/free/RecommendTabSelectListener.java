/*
 * Pager half of the tab link: choosing a tab moves the fragment's ViewPager to the page with the
 * same index.
 */
package com.book.search.goodsearchbook.free;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * A tapped tab shows its page.
 */
class RecommendTabSelectListener implements OnTabSelectListener {
  final RecommendFragment fragment;

  RecommendTabSelectListener(RecommendFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onTabSelect(int position) {
    fragment.viewpagerRecommend.setCurrentItem(position);
  }

  /**
   * Tapping the current tab again does nothing.
   */
  @Override
  public void onTabReselect(int position) {
  }
}
