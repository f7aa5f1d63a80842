/*
 * Fills each row of the free-charge book list from one DataBean, using the one vertical item
 * layout. convert passes each row to bindItem, which sets the texts, loads the cover with Glide
 * and sets the finish badge and the tag group. It then attaches a new BookClickListener and
 * TagClickListener, and both read this adapter's context.
 */
package com.book.search.goodsearchbook.free;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.data.bean.FreeChargeBean;
import com.book.search.goodsearchbook.utils.AppHelper;
import com.book.search.goodsearchbook.utils.WordCountFormatter;
import com.book.search.goodsearchbook.utils.api.RequestUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welreza.commlibrary.util.CommonUtils;

import me.gujun.android.taggroup.TagGroup;

public class FreeChargeBookAdapter extends BaseQuickAdapter<FreeChargeBean.ResultBean.DataBean, BaseViewHolder> {

  /**
   * Used by Glide, by the base-URL lookup and by both click listeners; BookClickListener casts it
   * to Activity.
   */
  Context context;

  public FreeChargeBookAdapter(Context context) {
    super(R.layout.item_free_charge_book_vertical);
    this.context = context;
  }

  @Override protected void convert(BaseViewHolder baseViewHolder, FreeChargeBean.ResultBean.DataBean dataBean) {
    bindItem(baseViewHolder, dataBean);
  }

  protected void bindItem(BaseViewHolder holder, FreeChargeBean.ResultBean.DataBean item) {
    holder.setText(R.id.tv_title, item.getName());
    holder.setText(R.id.tv_brief, item.getBrief());
    holder.setText(R.id.tv_author, item.getAuthor());
    holder.setText(R.id.tv_category, item.getCategory().getName());
    // The raw word count goes through WordCountFormatter, so the row shows the formatted form
    // rather than the bare number.
    holder.setText(R.id.tv_textnum, WordCountFormatter.formatWordCount(item.getWords()));
    ImageView coverView = holder.getView(R.id.iv_bookcover);
    String cover = item.getCover();
    // A cover without "http" anywhere is treated as relative and gets
    // RequestUtils.getBaseUrl(context) prepended. Full URLs are used as they are.
    if (cover.indexOf("http") < 0) {
      cover = RequestUtils.getBaseUrl(context) + cover;
    }
    com.bumptech.glide.Glide.with(context).load(cover).placeholder(R.mipmap.holder_bookcover).centerCrop().into(coverView);
    // Only a finish value of exactly 1 shows the badge. Any other value hides it, which also
    // resets a recycled row.
    if (item.getFinish() == 1) {
      holder.getView(R.id.iv_finish).setVisibility(View.VISIBLE);
    } else {
      holder.getView(R.id.iv_finish).setVisibility(View.GONE);
    }
    double score = item.getBookratingstarnum();
    if (score == 0) {
      holder.getView(R.id.tv_score).setVisibility(View.GONE);
    } else {
      holder.getView(R.id.tv_score).setVisibility(View.GONE);
      // The score text uses the ".0" pattern of CommonUtils.formatNumber; a score of 0 never
      // reaches this branch.
      holder.setText(R.id.tv_score, CommonUtils.formatNumber(score, ".0"));
    }

    TagGroup tagGroup = holder.getView(R.id.tagGroup);
    String tags = item.getTags();
    // Tags arrive as one whitespace-separated string; an empty split result takes the else branch.
    String[] tagsSplit = AppHelper.splitWhitespace(tags);
    if (tagsSplit.length != 0) {
      tagGroup.setVisibility(View.GONE);
      tagGroup.setTags(tagsSplit);
      tagGroup.setOnTagClickListener(new TagClickListener(this));
    } else {
      tagGroup.setVisibility(View.GONE);
    }
    // A new listener is made on every bind, so a recycled row opens the book it now shows rather
    // than the one bound before.
    holder.itemView.setOnClickListener(new BookClickListener(this, item));
  }
}
