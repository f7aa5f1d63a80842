/*
 * Connects FreeVoteActivity's five annotated view fields to views in a layout. The constructor
 * looks up each id under source and casts the view to the field's type, and unbind sets every
 * field back to null. Utils.findRequiredViewAsType throws when an id is missing or the view has
 * another type, so the layout must contain all five views.
 */
package com.book.search.goodsearchbook.bookstore.freevote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;

public class FreeVoteActivity_ViewBinding implements Unbinder {
  private FreeVoteActivity target;

  @UiThread
  public FreeVoteActivity_ViewBinding(FreeVoteActivity target, View source) {
    this.target = target;

    target.freeRecyclerView = Utils.findRequiredViewAsType(source, R.id.freeRecyclerView, "field 'freeRecyclerView'", RecyclerView.class);
    target.voteRecyclerview = Utils.findRequiredViewAsType(source, R.id.voteRecyclerview, "field 'voteRecyclerview'", RecyclerView.class);
    target.votetimes = Utils.findRequiredViewAsType(source, R.id.votetimes, "field 'votetimes'", TextView.class);
    target.votetip = Utils.findRequiredViewAsType(source, R.id.votetip, "field 'votetip'", TextView.class);
    target.ivShadow = Utils.findRequiredViewAsType(source, R.id.iv_shadow, "field 'ivShadow'", ImageView.class);
  }

  /**
   * Subclasses that override unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    FreeVoteActivity target = this.target;
    // Because target is set to null first, a second unbind fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.freeRecyclerView = null;
    target.voteRecyclerview = null;
    target.votetimes = null;
    target.votetip = null;
    target.ivShadow = null;
  }
}
