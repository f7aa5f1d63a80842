/*
 * Attaches SearchActivity's view fields and click handlers to the inflated layout, and later
 * detaches them. The constructor looks up each required view, stores the recycler, input and tag
 * container on the activity, and gives the back, clear and search icons debounced listeners. It
 * keeps those icons so unbind can remove their listeners. unbind clears every reference and may
 * run only once.
 */
package com.book.search.goodsearchbook.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.book.search.goodsearchbook.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;
  
  private View backView;
  
  private View searchView;
  
  private View clearView;
  
  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity targets, View view) {

    target = targets;
    // Each required lookup fails, using the quoted description, when the id is absent or has
    // another type.
    targets.activitySearchHotwordsRecyclerview = Utils.findRequiredViewAsType(view, R.id.recyclerView_hotwords, "field 'activitySearchHotwordsRecyclerview'", RecyclerView.class);
    targets.etInput = Utils.findRequiredViewAsType(view, R.id.et_input, "field 'etInput'", EditText.class);
    targets.tagContainer = Utils.findRequiredViewAsType(view, R.id.tagContainer, "field 'tagContainer'", TagContainerLayout.class);
    View clickView = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
    backView = clickView;
    clickView.setOnClickListener(new BackClickListener(this, targets));
    clickView = Utils.findRequiredView(view, R.id.iv_clear, "method 'onViewClicked'");
    clearView = clickView;
    clickView.setOnClickListener(new ClearClickListener(this, targets));
    // From here view names the search icon, not the root, so any further lookup must come before
    // this line.
    view = Utils.findRequiredView(view, R.id.iv_search, "method 'searchClick'");
    searchView = view;
    view.setOnClickListener(new SearchClickListener(this, targets));
  }
  
  @Override
  @CallSuper
  public void unbind() {

    SearchActivity targets = target;
    // A second call finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;
    targets.activitySearchHotwordsRecyclerview = null;
    targets.etInput = null;
    targets.tagContainer = null;
    backView.setOnClickListener(null);
    backView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
