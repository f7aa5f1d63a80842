/*
 * Connects a HuodongActivity to its inflated views. The constructor looks up the back image by id,
 * stores it in the activity's ivBack field and attaches a debounced click listener that calls
 * onViewClicked; unbind clears that field and the listener.
 */
package com.book.search.goodsearchbook.bookstore.huodong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;

public class HuodongActivity_ViewBinding implements Unbinder {
  private HuodongActivity target;

  private View backView;

  @UiThread
  public HuodongActivity_ViewBinding(final HuodongActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new HuodongBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HuodongActivity target = this.target;
    // The target is nulled before the view is cleared, so a second unbind throws here instead of
    // touching the view again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
