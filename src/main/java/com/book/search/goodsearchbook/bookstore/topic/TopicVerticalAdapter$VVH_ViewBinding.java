/*
 * Connects the ten views of a TopicVerticalAdapter.VVH (cover, title, brief, category, author,
 * divider, finished mark, score, tag group and word count) to their layout ids, and clears them
 * again. The constructor fails at once if any id is missing or of the wrong class. unbind nulls
 * every field and may succeed only once per binding object.
 */
package com.book.search.goodsearchbook.bookstore.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;

import me.gujun.android.taggroup.TagGroup;

public class TopicVerticalAdapter$VVH_ViewBinding implements Unbinder {
    private TopicVerticalAdapter.VVH target;

    @UiThread
    public TopicVerticalAdapter$VVH_ViewBinding(TopicVerticalAdapter.VVH target, View source) {
        this.target = target;

        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_bookcover, "field \'ivCover\'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'tvTitle\'", TextView.class);
        target.tvBrief = Utils.findRequiredViewAsType(source, R.id.tv_brief, "field \'tvBrief\'", TextView.class);
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field \'tvCategory\'", TextView.class);
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field \'tvAuthor\'", TextView.class);
        // The divider field line is looked up as a TextView, so its layout view must be a TextView
        // or this cast check throws.
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field \'line\'", TextView.class);
        target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field \'ivFinish\'", ImageView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field \'tvScore\'", TextView.class);
        // The tag group is a TagGroup widget from the me.gujun taggroup library, so the layout
        // must use that class for R.id.tagGroup.
        target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tagGroup, "field \'tagGroup\'", TagGroup.class);
        target.textNum = Utils.findRequiredViewAsType(source, R.id.tv_textnum, "field \'textNum\'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicVerticalAdapter.VVH target = this.target;
        // Because target is cleared before the fields, a second unbind call always lands on this
        // throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCover = null;
        target.tvTitle = null;
        target.tvBrief = null;
        target.tvCategory = null;
        target.tvAuthor = null;
        target.line = null;
        target.ivFinish = null;
        target.tvScore = null;
        target.tagGroup = null;
        target.textNum = null;
    }
}
