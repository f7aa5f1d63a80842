/*
 * Holds direct references to the views of item_topic_grid: a header LinearLayout, a name TextView,
 * a view-all TextView and a nested RecyclerView. Unlike the book item classes, every view except
 * the root is reached through sViewsWithIds, so slots 1 to 4 come from ids and only the root's tag
 * is cleared. There are no bound variables or observed fields.
 */
package com.book.search.goodsearchbook.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.book.search.goodsearchbook.R;

public class ItemTopicGridBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    public final RecyclerView recyclerView;
    private final LinearLayout rootLayout;
    public final LinearLayout topicHeaderView;
    public final TextView tvName;
    public final TextView tvViewAll;

    static {
        sViewsWithIds = new SparseIntArray();
        // The mapping starts at slot 1 because the root, in slot 0, is the only view not reached
        // by id.
        sViewsWithIds.put(R.id.topic_item_g_headerview, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_viewAll, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public ItemTopicGridBinding(android.databinding.DataBindingComponent component, View root) {
        super(component, root, 0);
        this.dirtyFlags = -1;
        // Five slots: the root at 0 plus the four id-mapped views.
        Object[] objs = mapBindings(component, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) objs[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) objs[4];
        this.topicHeaderView = (LinearLayout) objs[1];
        this.tvName = (TextView) objs[2];
        this.tvViewAll = (TextView) objs[3];
        setRootTag(root);
        // Flags start at 2, so hasPendingBindings() reports pending work until executeBindings()
        // runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        switch (variableId) {
            // This layout accepts variable id 2 rather than 1. The value is not kept, and any
            // other id returns false.
            case 2:
                return variableSet;

            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long _dirtyFlags = 0;
        synchronized (this) {
            _dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ItemTopicGridBinding bind(View view, android.databinding.DataBindingComponent component) {
        // A root without this exact tag makes bind throw an exception that names the tag it found,
        // which may be null.
        if ("layout/item_topic_grid_0".equals(view.getTag())) {
            return new ItemTopicGridBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
