/*
 * Binds the four views of a single-book shelf cell into the fields of
 * BookShelfAdapter.SignleViewHolder and later clears them. Each lookup is required and typed, so a
 * layout missing any of these ids, or using another view type, fails when the binding is
 * constructed. unbind nulls the fields and throws if called twice.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.view.FilterImageView;

public class BookShelfAdapter$SignleViewHolder_ViewBinding implements Unbinder {
  private BookShelfAdapter.SignleViewHolder target;

  @UiThread
  public BookShelfAdapter$SignleViewHolder_ViewBinding(BookShelfAdapter.SignleViewHolder target,
      View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_bookcover, "field 'ivCover'", FilterImageView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tipTag = Utils.findRequiredViewAsType(source, R.id.bookshelf_img_tag_tip, "field 'tipTag'", ImageView.class);
    // The name label is the only text view; the other three are image views, and the cover is a
    // FilterImageView.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_bookname, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookShelfAdapter.SignleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The null target marks the binding as cleared, so a second call fails at the check above.
    this.target = null;

    target.ivCover = null;
    target.ivTag = null;
    target.tipTag = null;
    target.title = null;
  }
}
