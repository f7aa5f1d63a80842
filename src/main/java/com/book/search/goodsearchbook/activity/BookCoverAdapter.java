/*
 * Fills each row of a vertical book list from one NetBook. BaseQuickAdapter calls convert once for
 * each row, and convert hands the work to convertBook. convertBook writes the text fields, works
 * out the cover URL and loads it with Glide, then sets which badges show. The Context given to the
 * constructor is used both for the base URL and for Glide, so it must stay valid while rows are
 * bound.
 */
package com.book.search.goodsearchbook.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.data.netbean.NetBook;
import com.book.search.goodsearchbook.utils.WordCountFormatter;
import com.book.search.goodsearchbook.utils.api.RequestUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BookCoverAdapter extends BaseQuickAdapter<NetBook, BaseViewHolder> {
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, NetBook item) {
        this.convertBook(helper, item);
    }

    public BookCoverAdapter(Context context) {
        super(R.layout.item_free_charge_book_vertical);
        this.context = context;
    }

    /**
     * book.getCategory() must not be null here, because its name is read directly. The score and
     * tag views are hidden in every row, so this list never shows them.
     */
    protected void convertBook(BaseViewHolder helper, NetBook book) {
        helper.setText(R.id.tv_title, book.getName());
        helper.setText(R.id.tv_brief, book.getBrief());
        helper.setText(R.id.tv_author, book.getAuthor());
        helper.setText(R.id.tv_category, book.getCategory().getName());
        helper.setText(R.id.tv_textnum, WordCountFormatter.formatWordCount(book.getWords()));
        ImageView ivIcon = helper.getView(R.id.iv_bookcover);
        String cover = book.getCover();
        String coverUrl;
        // relative cover paths get the server prefix
        if(cover.indexOf("http") < 0) {
            coverUrl = RequestUtils.getBaseUrl(this.context) + cover;
        } else {
            coverUrl = cover;
        }

        // The placeholder drawable shows until the load finishes. centerCrop scales the image to
        // fill the ImageView.
        com.bumptech.glide.Glide.with(this.context).load(coverUrl).placeholder(R.drawable.moren).centerCrop().into(ivIcon);
        // Only a finish value of 1 shows the finished badge.
        if(book.getFinish() == 1) {
            helper.getView(R.id.iv_finish).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_finish).setVisibility(View.GONE);
        }

        helper.getView(R.id.tv_score).setVisibility(View.GONE);
        helper.getView(R.id.tagGroup).setVisibility(View.GONE);
    }
}
