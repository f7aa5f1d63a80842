/*
 * Holds the chosen index and redraws every row when it changes. convert compares each row's
 * adapter position with that index to pick the background.
 */
package com.book.search.goodsearchbook.adapter;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.netbean.NetChapterBuyInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Price options of the chapter purchase sheet; the selected one is drawn highlighted.
 */
public class ChapterPriceAdapter extends BaseQuickAdapter<NetChapterBuyInfoBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first option is chosen before any tap; an index that matches no row
     * highlights none.
     */
    private int selectedPosition = 0;

    public ChapterPriceAdapter() {
        super(R.layout.adapter_chapter_price_item_layout);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int pos) {
        this.selectedPosition = pos;
        // The whole list is redrawn because both the old and the new row must change background.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, NetChapterBuyInfoBean bean) {
        holder.setText(R.id.chapter_price_item_title, bean.getTitle());
        holder.setBackgroundRes(R.id.chapter_price_item_title, holder.getAdapterPosition() == selectedPosition
                ? R.drawable.recharge_price_selected_bg_drawable : R.drawable.recharge_price_unselected_bg_drawable);
    }
}
