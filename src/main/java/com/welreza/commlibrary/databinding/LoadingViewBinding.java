package com.welreza.commlibrary.databinding;

import android.a.g;
import android.util.SparseIntArray;
import android.view.View;

import com.welreza.commlibrary.view.recylerview.LoadingView;

/**
 * Binding for the comm_loadingview layout. It has no variables, so binding never updates the view.
 */
public class LoadingViewBinding extends g {


    private static final g.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final LoadingView loadingView;

    /**
     * Starts with every bit set, so c() reports pending work from construction until b() clears
     * it.
     */
    private long mDirtyFlags = -1L;


    public LoadingViewBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.loadingView = ((LoadingView) bindings[0]);
        this.loadingView.setTag(null);
        a(root);
        this.markDirty();
    }


    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        f();
    }


    @Override
    public boolean c() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean a(int variableId, Object variable) {

        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing here.
    }

    public static LoadingViewBinding bind(View view, android.a.d_2 bindingComponent) {
        // A missing tag fails too, since a null tag never equals the expected string.
        if (!"layout/comm_loadingview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoadingViewBinding(bindingComponent, view);
    }
}
