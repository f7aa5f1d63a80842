/*
 * Fills a CategoryViewHolder's parent image and sub-category grid fields from the row's view, and
 * clears them again on unbind. Each lookup requires the view to exist in the row layout, and
 * unbind may run only once per binding.
 */
package com.book.search.goodsearchbook.bookstore.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;

public class CategoryAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.CategoryViewHolder target;

  @UiThread
  public CategoryAdapter$CategoryViewHolder_ViewBinding(CategoryAdapter.CategoryViewHolder target,
      View source) {
    this.target = target;

    target.categoryParentIv = Utils.findRequiredViewAsType(source, R.id.category_parent_iv, "field 'categoryParentIv'", ImageView.class);
    target.subRecyclerView = Utils.findRequiredViewAsType(source, R.id.category_sub_recyclerview, "field 'subRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAdapter.CategoryViewHolder target = this.target;
    // A null target means unbind already ran; repeating it throws rather than continuing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryParentIv = null;
    target.subRecyclerView = null;
  }
}
