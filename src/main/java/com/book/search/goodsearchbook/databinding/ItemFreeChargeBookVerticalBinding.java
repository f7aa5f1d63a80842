/*
 * Holds direct references to the views of item_free_charge_book_vertical, which mapBindings
 * gathers into a ten-slot array. The root is in slot 0, the CardView in slot 1, and eight
 * id-mapped views, including tvTextNum, in slots 2 to 9. invalidateAll, hasPendingBindings and
 * executeBindings all work on the dirty flags under the object's lock. No variable or observable
 * field feeds any view.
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

public class ItemFreeChargeBookVerticalBinding extends ViewDataBinding {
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
    public final TextView tvTextNum;
    public final TextView tvTitle;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_score, 3);
        // The order differs from the vertical book item: here tv_brief is slot 4 and tv_author is
        // slot 5, and the casts in the constructor follow this table.
        sViewsWithIds.put(R.id.tv_brief, 4);
        sViewsWithIds.put(R.id.tv_author, 5);
        sViewsWithIds.put(R.id.tv_category, 6);
        sViewsWithIds.put(R.id.tv_textnum, 7);
        sViewsWithIds.put(R.id.tagGroup, 8);
        sViewsWithIds.put(R.id.iv_finish, 9);
    }

    public static ItemFreeChargeBookVerticalBinding bind(View view, android.databinding.DataBindingComponent component) {
        if ("layout/item_free_charge_book_vertical_0".equals(view.getTag())) {
            return new ItemFreeChargeBookVerticalBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public ItemFreeChargeBookVerticalBinding(android.databinding.DataBindingComponent component, View root) {
        super(component, root, 0);
        this.dirtyFlags = -1;
        // The count 10 has to be larger than the highest slot used, which is 9 for iv_finish;
        // otherwise the lookups below would fall outside the array.
        Object[] objs = mapBindings(component, root, 10, sIncludes, sViewsWithIds);
        this.cardView = (CardView) objs[1];
        // The root and the CardView are the two views without an id entry, and their tags are
        // cleared once they are found.
        this.cardView.setTag(null);
        this.ivFinish = (ImageView) objs[9];
        this.rootLayout = (LinearLayout) objs[0];
        this.rootLayout.setTag(null);
        this.tagGroup = (TagGroup) objs[8];
        this.tvAuthor = (TextView) objs[5];
        this.tvBrief = (TextView) objs[4];
        this.tvCategory = (TextView) objs[6];
        this.tvScore = (TextView) objs[3];
        this.tvTextNum = (TextView) objs[7];
        this.tvTitle = (TextView) objs[2];
        setRootTag(root);
        // The flags begin at 2, and hasPendingBindings() reports work until executeBindings()
        // zeroes them.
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
            // Id 1 returns true without storing the value; any other id returns false.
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
            // The flags are read and zeroed in one synchronized block. A concurrent invalidateAll
            // therefore either lands before and is consumed, or lands after and stays pending.
            _dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
