package com.book.search.goodsearchbook.detail;

import android.content.Context;
import android.graphics.Color;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.data.bean.ChapterBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChapterListAdapter extends BaseQuickAdapter<ChapterBean, BaseViewHolder> {
    private Context context;
    public ChapterListAdapter(Context context){
        super(R.layout.item_chapter);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ChapterBean chapterBean) {
        bindChapter(holder,chapterBean);
    }
    protected void bindChapter(BaseViewHolder holder,ChapterBean bean){
        holder.setText(R.id.item_chapter_list_title_tv,bean.getName());
        holder.setTextColor(R.id.item_chapter_list_title_tv, Color.parseColor("#1c1c1c"));
        if (bean.getIsvip()==1&&bean.getVipfee()>0&&bean.getIsbuy()==0){
            holder.setTextColor(R.id.item_chapter_list_title_tv, Color.parseColor("#BDBDBD"));
        }
    }
}
