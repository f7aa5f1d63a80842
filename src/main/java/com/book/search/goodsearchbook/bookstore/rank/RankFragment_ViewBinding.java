/*
 * Finds the tab strip and the HomeViewPager under the given root and stores them in the rank
 * fragment's fields; unbind clears them again. Construction must come before unbind, and unbind
 * runs only once, since the target field doubles as the bound-or-cleared flag and a second call
 * throws.
 */
package com.book.search.goodsearchbook.bookstore.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.view.HomeViewPager;

/**
 * Binds RankFragment's tab strip and pager from layout_tablayout_viewpager.
 */
public class RankFragment_ViewBinding implements Unbinder {
  private RankFragment target;

  @UiThread
  public RankFragment_ViewBinding(RankFragment target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view is of another class.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", HomeViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
