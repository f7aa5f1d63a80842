/*
 * Data-binding class for a layout whose only mapped view is its root LoadingView. It declares no
 * variables and no observed fields, so a binding pass only clears the dirty flags. bind checks the
 * root's layout tag before wrapping it.
 */
package com.welreza.commlibrary.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.welreza.commlibrary.view.recylerview.LoadingView;

public class LoadingViewBinding extends ViewDataBinding {


    /**
     * With no includes and no id-only views, mapBindings finds views by their binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final LoadingView loadingView;

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work from construction
     * until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;


    public LoadingViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot is asked for, and slot 0 is the root, cast to LoadingView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.loadingView = ((LoadingView) bindings[0]);
        // The binding tag has done its job once the view is mapped, so it is cleared.
        this.loadingView.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and requests a rebind, so executeBindings runs at least once.
        this.invalidateAll();
    }


    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * Returns false for every id, because the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {

        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared under the lock so a concurrent invalidateAll is not lost; the
        // copy is not used further.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing here.
    }

    public static LoadingViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Anything not inflated from this layout is rejected with a RuntimeException naming the
        // tag found.
        if (!"layout/comm_loadingview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoadingViewBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
