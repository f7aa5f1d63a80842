/*
 * Binds the seven view fields of a RecommendSubAdapter BottomThreeVH holder to their ids inside
 * the row view: three cover images plus the title, num, attribute and tag texts. unbind clears
 * them again. Each lookup must find a view of the given type, or the constructor fails.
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

public class RecommendSubAdapter$BottomThreeVH_ViewBinding implements Unbinder {
  private RecommendSubAdapter.BottomThreeVH target;

  @UiThread
  public RecommendSubAdapter$BottomThreeVH_ViewBinding(RecommendSubAdapter.BottomThreeVH target,
      View source) {
    this.target = target;

    // The three image ids map in order to iv1, iv2 and iv3, which is the order loadCovers fills
    // from the comma-separated cover list.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_recommend_bottom1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_recommend_bottom2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_recommend_bottom3, "field 'iv3'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_recommend_title, "field 'title'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.attribute = Utils.findRequiredViewAsType(source, R.id.attribute, "field 'attribute'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendSubAdapter.BottomThreeVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the IllegalStateException above instead of
    // clearing the fields twice.
    this.target = null;

    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.title = null;
    target.num = null;
    target.attribute = null;
    target.tag = null;
  }
}
