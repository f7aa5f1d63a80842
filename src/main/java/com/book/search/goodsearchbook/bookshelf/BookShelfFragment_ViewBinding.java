/*
 * Connects the shelf fragment's view fields to views in its inflated layout by id and attaches
 * debounced click listeners that call its download, search and gift handlers; unbind reverses this
 * by nulling the fields and detaching the listeners.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;

@SuppressWarnings("all")
public class BookShelfFragment_ViewBinding implements Unbinder {
  private BookShelfFragment target;

  /**
   * Kept so unbind can detach the listeners set on these three views.
   */
  private View downloadView;

  private View searchView;

  private View giftView;

  @UiThread
  public BookShelfFragment_ViewBinding(final BookShelfFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the layout lacks the id or
    // the view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_to_download, "field 'ivToDownload' and method 'onViewClicked'");
    target.ivToDownload = Utils.castView(view, R.id.iv_to_download, "field 'ivToDownload'", ImageView.class);
    downloadView = view;
    // The download, search and gift listeners ignore a click that arrives while a previous one is
    // still pending, so rapid taps open one screen.
    view.setOnClickListener(new DownloadClickListener(this, target));
    target.ivShadow = Utils.findRequiredViewAsType(source, R.id.iv_shadow, "field 'ivShadow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_icon_search, "field 'toolbarIconSearch' and method 'searchClick'");
    target.toolbarIconSearch = Utils.castView(view, R.id.toolbar_icon_search, "field 'toolbarIconSearch'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.searchClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_icon_gift, "field 'toolbarIconGift' and method 'giftclick'");
    target.toolbarIconGift = Utils.castView(view, R.id.toolbar_icon_gift, "field 'toolbarIconGift'", ImageView.class);
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.giftclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookShelfFragment target = this.target;
    // A second unbind call throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here the fragment's view fields are null, which FragmentHandler checks before using the
    // download icon.
    target.recyclerView = null;
    target.emptyView = null;
    target.ivToDownload = null;
    target.ivShadow = null;
    target.toolbarIconSearch = null;
    target.toolbarIconGift = null;

    downloadView.setOnClickListener(null);
    downloadView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    giftView.setOnClickListener(null);
    giftView = null;
  }
}
