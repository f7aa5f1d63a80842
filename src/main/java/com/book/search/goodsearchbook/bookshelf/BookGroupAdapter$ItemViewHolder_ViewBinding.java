/*
 * Called with the holder and its item view, it looks the cover up once and stores it in the
 * holder's field. unbind may run only once, because it clears target and throws on a second call.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;

/**
 * Binds the cover of a book inside a group cell, and unbind sets it back to null.
 */
public class BookGroupAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private BookGroupAdapter.ItemViewHolder target;

  @UiThread
  public BookGroupAdapter$ItemViewHolder_ViewBinding(BookGroupAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Throws if the item layout lacks iv_bookcover or that view is not an ImageView.
    target.ivBookCover = Utils.findRequiredViewAsType(source, R.id.iv_bookcover, "field 'ivBookCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookGroupAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBookCover = null;
  }
}
