/*
 * Connects CategoryActivity's view fields to the inflated layout and wires the back button, then
 * undoes all of it on unbind. The constructor looks up each required view by id and assigns it to
 * the target; unbind clears those fields and the click listener, and may run only once.
 */
package com.book.search.goodsearchbook.bookstore.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;

public class CategoryActivity_ViewBinding implements Unbinder {
  private CategoryActivity target;

  /**
   * Kept so unbind can detach the click listener from the back button.
   */
  private View backView;

  @UiThread
  public CategoryActivity_ViewBinding(final CategoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops taps that arrive before the previous one has been handled, so
    // one gesture runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.categoryRecyclerview = Utils.findRequiredViewAsType(source, R.id.category_recyclerview, "field 'categoryRecyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.categoryRecyclerview = null;
    target.swipeRefreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
