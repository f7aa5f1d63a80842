/*
 * Connects RecommendFragment's tab layout and view pager fields to the views with matching ids
 * under source, and fails if either view is absent or of another type. unbind clears both fields
 * and its own target, so a second unbind throws IllegalStateException.
 */
package com.book.search.goodsearchbook.free;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;
import com.flyco.tablayout.SegmentTabLayout;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  @UiThread
  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    target.recommendTablayout = Utils.findRequiredViewAsType(source, R.id.recommend_tablayout, "field 'recommendTablayout'", SegmentTabLayout.class);
    target.viewpagerRecommend = Utils.findRequiredViewAsType(source, R.id.viewpager_recommend, "field 'viewpagerRecommend'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the guard above catches any repeat call.
    this.target = null;

    target.recommendTablayout = null;
    target.viewpagerRecommend = null;
  }
}
