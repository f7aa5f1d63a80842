/*
 * Connects RankActivity's annotated fields to views inside the given source view and installs
 * click listeners on the back, boy and girl views. The constructor looks up each view by id and
 * casts it to the field's type. unbind reverses this by nulling the fields and detaching the
 * listeners, and it may run only once.
 */
package com.book.search.goodsearchbook.bookstore.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.view.HomeViewPager;

public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  private View ivBackView;
  private View tvBoyView;
  private View tvGirlView;

  @UiThread
  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout without any of these views fails
    // here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The clickable views are kept so that unbind can remove their listeners after the target's
    // fields are cleared.
    ivBackView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_boy, "field 'tvBoy' and method 'onViewClicked'");
    target.tvBoy = Utils.castView(view, R.id.tv_boy, "field 'tvBoy'", TextView.class);
    tvBoyView = view;
    view.setOnClickListener(new BoyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_girl, "field 'tvGirl' and method 'onViewClicked'");
    target.tvGirl = Utils.castView(view, R.id.tv_girl, "field 'tvGirl'", TextView.class);
    tvGirlView = view;
    view.setOnClickListener(new GirlClickListener(this, target));
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", HomeViewPager.class);
    target.ranktoolbar = Utils.findRequiredViewAsType(source, R.id.rank_toolbar, "field 'ranktoolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankActivity target = this.target;
    // Nulling target right after this check makes a second unbind call throw instead of repeating
    // the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvBoy = null;
    target.tvGirl = null;
    target.viewPager = null;
    target.ranktoolbar = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBoyView.setOnClickListener(null);
    tvBoyView = null;
    tvGirlView.setOnClickListener(null);
    tvGirlView = null;
  }
}
