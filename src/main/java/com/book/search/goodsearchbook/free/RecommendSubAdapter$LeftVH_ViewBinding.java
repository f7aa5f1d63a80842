/*
 * Binds a LeftVH row's left-side cover image and its title, num, attribute and tag texts by id
 * from the row view, and nulls all five on unbind. A missing or wrongly typed view makes the
 * constructor fail, and a second unbind throws IllegalStateException.
 */
package com.book.search.goodsearchbook.free;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;

public class RecommendSubAdapter$LeftVH_ViewBinding implements Unbinder {
  private RecommendSubAdapter.LeftVH target;

  @UiThread
  public RecommendSubAdapter$LeftVH_ViewBinding(RecommendSubAdapter.LeftVH target, View source) {
    this.target = target;

    // iv_recommend_left is the only id unique to this layout; the four text ids are shared with
    // the other two holders.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_recommend_left, "field 'iv'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_recommend_title, "field 'title'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.attribute = Utils.findRequiredViewAsType(source, R.id.attribute, "field 'attribute'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendSubAdapter.LeftVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.title = null;
    target.num = null;
    target.attribute = null;
    target.tag = null;
  }
}
