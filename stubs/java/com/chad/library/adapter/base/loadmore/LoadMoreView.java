// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): the load-more footer row; shows the loading, failed or end view for the current status.
package com.chad.library.adapter.base.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;
    private boolean mLoadMoreEndGone = false;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.mLoadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    public final void setLoadMoreEndGone(boolean loadMoreEndGone) {
        this.mLoadMoreEndGone = loadMoreEndGone;
    }

    public final boolean isLoadEndGone() {
        return mLoadMoreEndGone;
    }

    /** The footer's view; by default inflated from getLayoutId(). */
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        // The library has no createView hook; its adapter always inflates getLayoutId().
        return inflater.inflate(getLayoutId(), parent, false);
    }

    public void convert(BaseViewHolder holder) {
        // DEFAULT shows the spinner here, whereas the library hides all three views in that
        // status.
        boolean loading = mLoadMoreStatus == STATUS_LOADING || mLoadMoreStatus == STATUS_DEFAULT;
        setShown(holder, getLoadingViewId(), loading);
        setShown(holder, getLoadFailViewId(), mLoadMoreStatus == STATUS_FAIL);
        setShown(holder, getLoadEndViewId(), mLoadMoreStatus == STATUS_END && !mLoadMoreEndGone);
    }

    private static void setShown(BaseViewHolder holder, int viewId, boolean shown) {
        if (viewId != 0 && holder.getView(viewId) != null) {
            holder.getView(viewId).setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}
