/*
 * Built with a row's view, it fills the holder's two TextView fields at once and keeps the holder
 * until unbind clears them.
 */
package com.book.search.goodsearchbook.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;

/**
 * ButterKnife binding for one hot-word row: its rank and its word.
 */
public class SearchActivity$AdapterHotWords$HotWordVH_ViewBinding implements Unbinder {
  private SearchActivity.AdapterHotWords.HotWordVH target;

  @UiThread
  public SearchActivity$AdapterHotWords$HotWordVH_ViewBinding(SearchActivity.AdapterHotWords.HotWordVH target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // field name goes into that error message.
    target.itemSearchHotWordsIndex = Utils.findRequiredViewAsType(source, R.id.item_search_hot_words_index, "field 'itemSearchHotWordsIndex'", TextView.class);
    target.itemSearchHotWordsName = Utils.findRequiredViewAsType(source, R.id.item_search_hot_words_name, "field 'itemSearchHotWordsName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity.AdapterHotWords.HotWordVH target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the fields are nulled.
    this.target = null;

    // After unbind the holder's fields are null, so code touching them must run only while bound.
    target.itemSearchHotWordsIndex = null;
    target.itemSearchHotWordsName = null;
  }
}
