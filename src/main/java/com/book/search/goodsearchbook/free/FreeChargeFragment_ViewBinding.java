/*
 * Looks up the four views of FreeChargeFragment in the inflated layout and stores them in its
 * fields. unbind later clears them. ButterKnife's findRequiredViewAsType throws when an id is
 * missing or the view has a different type, so a layout change fails at bind time rather than
 * later.
 */
package com.book.search.goodsearchbook.free;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;

public class FreeChargeFragment_ViewBinding implements Unbinder {
    private FreeChargeFragment target;

    @UiThread
    public FreeChargeFragment_ViewBinding(FreeChargeFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyView'", ImageView.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.rl_freecharge_search, "field 'searchLayout'", RelativeLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FreeChargeFragment target = this.target;
        if (target == null) {
            // Clearing target first makes a second unbind throw instead of silently running again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling these fields is what the fragment's null checks in setRefreshing, showEmpty and
        // showList rely on.
        target.recyclerView = null;
        target.emptyView = null;
        target.searchLayout = null;
        target.swipeRefreshLayout = null;
    }
}
