/*
 * Called with the holder and its cell view, it stores the inner grid and the title in the holder's
 * fields. unbind may run only once: it clears target first, and a second call finds it null and
 * throws.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;

/**
 * Binds the inner grid and the title of a group shelf cell, and unbind sets them back to null.
 */
public class BookShelfAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private BookShelfAdapter.GroupViewHolder target;

  @UiThread
  public BookShelfAdapter$GroupViewHolder_ViewBinding(BookShelfAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw when an id is missing or has another type, so a group cell's layout must
    // hold a RecyclerView with id recyclerView and a TextView with id tv_title.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookShelfAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;
  }
}
