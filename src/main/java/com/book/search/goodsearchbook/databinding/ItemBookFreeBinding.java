/*
 * Holds direct references to the views of item_book_free. The constructor has mapBindings gather
 * five views into an array; sViewsWithIds says which slot each id-bearing view goes to, and the
 * fields take their views from the array by index. No variables or observable fields feed any
 * view, so executeBindings only reads and clears the dirty flags.
 */
package com.book.search.goodsearchbook.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.book.search.goodsearchbook.R;

public class ItemBookFreeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final CardView cardView;
    private long dirtyFlags;
    private final RelativeLayout rootLayout;
    public final TextView tvAuthor;
    public final TextView tvBrief;
    public final TextView tvTitle;

    static {
        sViewsWithIds = new SparseIntArray();
        // The key is the view id and the value is the slot in the mapBindings array, so slots 2 to
        // 4 hold the title, author and brief TextViews.
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_author, 3);
        sViewsWithIds.put(R.id.tv_brief, 4);
    }

    public static ItemBookFreeBinding bind(View view, android.databinding.DataBindingComponent component) {
        // bind accepts only a root whose tag equals this layout's tag string. Any other tag, or no
        // tag, throws an exception that shows the tag it found.
        if ("layout/item_book_free_0".equals(view.getTag())) {
            return new ItemBookFreeBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public ItemBookFreeBinding(android.databinding.DataBindingComponent component, View root) {
        super(component, root, 0);
        this.dirtyFlags = -1;
        // The count 5 is the array length. Slot 0 is the root and slot 1 is the CardView; neither
        // is listed in sViewsWithIds, and both have their tags cleared after lookup.
        Object[] objs = mapBindings(component, root, 5, sIncludes, sViewsWithIds);
        this.cardView = (CardView) objs[1];
        this.cardView.setTag(null);
        this.rootLayout = (RelativeLayout) objs[0];
        this.rootLayout.setTag(null);
        this.tvAuthor = (TextView) objs[3];
        this.tvBrief = (TextView) objs[4];
        this.tvTitle = (TextView) objs[2];
        setRootTag(root);
        // Starting at 2 makes hasPendingBindings() report pending work until executeBindings()
        // resets the flags to zero.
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
            // Variable id 1 is accepted and returns true, but its value is not stored. Every other
            // id returns false.
            case 1:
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
