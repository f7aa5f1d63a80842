/*
 * Looks up RecommendSubFragment's recycler view and swipe refresh layout by id in the inflated
 * view and assigns them to its fields; unbind nulls both. onCreateView needs both set before it
 * configures them. onDestroyView's unbind must run only once, because a second call throws
 * IllegalStateException.
 */
package com.book.search.goodsearchbook.free;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;

public class RecommendSubFragment_ViewBinding implements Unbinder {
  private RecommendSubFragment target;

  @UiThread
  public RecommendSubFragment_ViewBinding(RecommendSubFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendSubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
