/*
 * Binds each book map into a vertical book row: title, author, category, brief, word count, cover
 * image, finished badge, score and tags. It also sets click handlers that open the book or a tag's
 * book list. Both binding entry points, bindItem and convert, lead into fillBookItem. That method
 * first runs the base bindItem and then reads the map's keys directly. Items must therefore be
 * Maps carrying category, words, cover, finish, bookratingstarnum and tags, or binding throws.
 */
package com.book.search.goodsearchbook.bookstore;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.utils.AppHelper;
import com.book.search.goodsearchbook.utils.WordCountFormatter;
import com.book.search.goodsearchbook.utils.api.RequestUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welreza.commlibrary.base.BaseDataBindingAdapter;

import java.util.Map;

import me.gujun.android.taggroup.TagGroup;

public class FreeChargeBookAdapter extends BaseDataBindingAdapter {

    /**
     * Delegates here instead of using the base binding so every row also gets the manual field
     * setup; the holder passed to convert must be this adapter's ViewHolder or the cast fails.
     */
    @Override
    protected void bindItem(ViewHolder holder, Object item) {
        fillBookItem(holder, (Map) item);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        fillBookItem((ViewHolder) holder, (Map) item);
    }

    public FreeChargeBookAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_free_charge_book_vertical;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }


    /**
     * Text fields use String.valueOf, so a missing name, author or brief shows the text "null"
     * rather than throwing.
     */
    protected void fillBookItem(ViewHolder holder, final Map item) {
        super.bindItem(holder, item);

        holder.setText(R.id.tv_title, String.valueOf(item.get("name")));
        holder.setText(R.id.tv_author, String.valueOf(item.get("author")));
        // "category" must be a nested Map; if it is absent, the get on null throws.
        holder.setText(R.id.tv_category, String.valueOf(((Map) item.get("category")).get("name")));
        holder.setText(R.id.tv_brief, String.valueOf(item.get("brief")));

        // The count is parsed from its string form and truncated, so a value of 12345.0 gives
        // 12345 before formatting.
        long wordCount= (long) Double.parseDouble( item.get("words").toString());
        holder.setText(R.id.tv_textnum,WordCountFormatter.formatWordCount(wordCount) );

        ImageView coverIv = holder.getView(R.id.iv_bookcover);

        // A cover that is not a String, or is missing, fails here or at indexOf below.
        String cover = (String) item.get("cover");
        String url;
        // A cover with "http" anywhere in it is used as is. For example "/img/a.jpg" becomes the
        // getBaseUrl value followed by "/img/a.jpg".
        if (cover.indexOf("http") < 0) {
            url = RequestUtils.getBaseUrl(context) + cover;
        } else {
            url =cover;
        }

        com.bumptech.glide.Glide.with(context).load(url).placeholder(R.mipmap.holder_bookcover).centerCrop().into(coverIv);

        // Only an exact 1.0 shows the finished badge; any other number hides it, and a missing
        // value throws on unboxing.
        if ((Double) item.get("finish") == 1.0) {
            holder.getView(R.id.iv_finish).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_finish).setVisibility(View.GONE);
        }

        // The value is unboxed from a Double; a missing rating or a non-Double value throws here.
        double bookscore= (double)item.get("bookratingstarnum");

        if (bookscore == 0.0) {
            holder.getView(R.id.tv_score).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_score).setVisibility(View.GONE);
            holder.setText(R.id.tv_score, String.valueOf(bookscore) + "分");
        }


        TagGroup tagGroup = holder.getView(R.id.tagGroup);

        // Tags come from the whitespace-split string form of "tags", so "a b" yields two tags.
        String[] tags = AppHelper.splitWhitespace(item.get("tags").toString());
        if (tags.length != 0) {
            tagGroup.setVisibility(View.GONE);
            tagGroup.setTags(tags);
            tagGroup.setOnTagClickListener(new TagClickListener(this));
        } else {
            tagGroup.setVisibility(View.GONE);
        }

        // A fresh listener is made on every bind, so a recycled row always opens the map it
        // currently shows.
        holder.itemView.setOnClickListener(new BookItemClickListener(this,item));
    }

}
