/*
 * Holds direct references to the views of item_book_vertical, which mapBindings collects in one
 * pass into a nine-slot array. The root is in slot 0, the CardView in slot 1, and the views listed
 * in sViewsWithIds in slots 2 to 8, including the TagGroup and the ImageView ivFinish. No
 * observable fields are registered (the 0 passed to super), so onFieldChange always reports no
 * change and executeBindings only consumes the dirty flags.
 */
package com.book.search.goodsearchbook.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.book.search.goodsearchbook.R;

import me.gujun.android.taggroup.TagGroup;

public class ItemBookVerticalBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final CardView cardView;
    private long dirtyFlags;
    public final ImageView ivFinish;
    private final LinearLayout rootLayout;
    public final TagGroup tagGroup;
    public final TextView tvAuthor;
    public final TextView tvBrief;
    public final TextView tvCategory;
    public final TextView tvScore;
    public final TextView tvTitle;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_score, 3);
        sViewsWithIds.put(R.id.tv_author, 4);
        sViewsWithIds.put(R.id.tv_category, 5);
        sViewsWithIds.put(R.id.tv_brief, 6);
        sViewsWithIds.put(R.id.tagGroup, 7);
        // The slot numbers come from these entries, not from field order: tv_score is slot 3 and
        // tv_author is slot 4, and the casts in the constructor must match.
        sViewsWithIds.put(R.id.iv_finish, 8);
    }

    public static ItemBookVerticalBinding bind(View view, android.databinding.DataBindingComponent component) {
        if ("layout/item_book_vertical_0".equals(view.getTag())) {
            return new ItemBookVerticalBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public ItemBookVerticalBinding(android.databinding.DataBindingComponent component, View root) {
        super(component, root, 0);
        // A value of -1 sets every flag bit until invalidateAll replaces it with 2 a few lines
        // below.
        this.dirtyFlags = -1;
        Object[] objs = mapBindings(component, root, 9, sIncludes, sViewsWithIds);
        this.cardView = (CardView) objs[1];
        // Only the root and the CardView are found without an id entry, and only their tags are
        // reset.
        this.cardView.setTag(null);
        this.ivFinish = (ImageView) objs[8];
        this.rootLayout = (LinearLayout) objs[0];
        this.rootLayout.setTag(null);
        this.tagGroup = (TagGroup) objs[7];
        this.tvAuthor = (TextView) objs[4];
        this.tvBrief = (TextView) objs[6];
        this.tvCategory = (TextView) objs[5];
        this.tvScore = (TextView) objs[3];
        this.tvTitle = (TextView) objs[2];
        setRootTag(root);
        // Flags start at 2, so hasPendingBindings() stays true until executeBindings() has run
        // once.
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
            // Id 1 is acknowledged with true but its value is discarded. Unknown ids return false,
            // so the caller can tell they were not handled.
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
