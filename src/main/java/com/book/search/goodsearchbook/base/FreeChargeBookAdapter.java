/*
 * Binds each row of the free-book list from a NetBook: text fields, a cover loaded with Glide, a
 * finished badge, a score view, a tag group and a row click handler. BaseQuickAdapter calls
 * convert for each row, and convert casts the item and hands it to convertBook, so every item must
 * be a NetBook. The context given to the constructor is shared with the two listener classes,
 * which read it to open a book or a tag list.
 */
package com.book.search.goodsearchbook.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.data.netbean.NetBook;
import com.book.search.goodsearchbook.utils.AppHelper;
import com.book.search.goodsearchbook.utils.WordCountFormatter;
import com.book.search.goodsearchbook.utils.api.RequestUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welreza.commlibrary.statusbar.MessageToast;

import me.gujun.android.taggroup.TagGroup;

/**
 * 限免图书列表适配器
 */

public class FreeChargeBookAdapter extends BaseQuickAdapter {

    /**
     * Package-private so the listener classes in this package can read it; BookItemClickListener
     * casts it to Activity.
     */
    Context context;

    @Override
    /**根据 viewHolder 显示图书数据*/
    protected void convert(BaseViewHolder helper, Object item) {
        // Any item that is not a NetBook throws ClassCastException here.
        convertBook(helper,(NetBook)item);
    }

    public FreeChargeBookAdapter(Context context) {
        super(R.layout.item_free_charge_book_vertical);
        this.context = context;
    }

    protected void convertBook(BaseViewHolder holder,final NetBook book){
        holder.setText(R.id.tv_title,book.getName());
        holder.setText(R.id.tv_brief,book.getBrief());
        holder.setText(R.id.tv_author,book.getAuthor());
        // Assumes the book has a category; a null category throws NullPointerException.
        holder.setText(R.id.tv_category,book.getCategory().getName());
        holder.setText(R.id.tv_textnum, WordCountFormatter.formatWordCount(book.getWords()));
        ImageView cover = holder.getView(R.id.iv_bookcover);
        String pic = book.getCover();
        // A cover with no "http" anywhere is treated as relative and prefixed with getBaseUrl's
        // value. For example, "/c/1.jpg" becomes that value followed by "/c/1.jpg".
        if(pic.indexOf("http")<0){
            pic = RequestUtils.getBaseUrl(context) + pic;
        }
        com.bumptech.glide.Glide.with(context)
                .load(pic)
                .placeholder(R.mipmap.holder_bookcover)
                .centerCrop()
                .into(cover);
        // Only a finish value of exactly 1 shows the badge; any other value hides it, which also
        // clears a badge left on a recycled row.
        if (book.getFinish() == 1){
            holder.getView(R.id.iv_finish).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.iv_finish).setVisibility(View.GONE);
        }
        double score = book.getBookratingstarnum();
        if (score == 0.0){
            holder.getView(R.id.tv_score).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.tv_score).setVisibility(View.GONE);
            holder.setText(R.id.tv_score, MessageToast.formatNumber(score,".0"));
        }
        TagGroup tagGroup = holder.getView(R.id.tagGroup);
        String[] tags = AppHelper.splitWhitespace(book.getTags());
        if (tags.length != 0){
            tagGroup.setVisibility(View.GONE);
            tagGroup.setTags(tags);
            tagGroup.setOnTagClickListener(new BookTagClickListener(this));
        }else {
            tagGroup.setVisibility(View.GONE);
        }

        // A new listener on every bind replaces the one left from the row's previous book when the
        // view is recycled.
        holder.itemView.setOnClickListener(new BookItemClickListener(this,book));
    }

}
