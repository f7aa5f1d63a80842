/*
 * Binds ViewAllActivity's title view, recycler view and back button with ButterKnife, and unbind
 * undoes all three. The constructor must run on the UI thread, and unbind may be called at most
 * once.
 */
package com.book.search.goodsearchbook.bookstore.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ViewAllActivity_ViewBinding implements Unbinder {
  private ViewAllActivity target;

  private View backView;

  @UiThread
  public ViewAllActivity_ViewBinding(final ViewAllActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing from source or the view has another type;
    // the quoted string names the field in that message.
    target.resultSeemoreTitle = Utils.findRequiredViewAsType(source, R.id.result_seemore_title, "field 'resultSeemoreTitle'", TextView.class);
    target.resultSeemoreRecyclerview = Utils.findRequiredViewAsType(source, R.id.result_seemore_recyclerview, "field 'resultSeemoreRecyclerview'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.comm_result_seemore_back_imv, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAllActivity target = this.target;
    // Clearing target first means a second unbind fails here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultSeemoreTitle = null;
    target.resultSeemoreRecyclerview = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
