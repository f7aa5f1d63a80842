package com.book.search.goodsearchbook.download;

import android.content.Context;

import com.book.search.goodsearchbook.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class DownloadAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    Context context;

    public DownloadAdapter(Context context) {
        super(R.layout.item_download);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {

        bindItem(helper, item);

    }

    protected void bindItem(BaseViewHolder helper, Map<String, Object> item) {
        helper.setText(R.id.tv_bookname, String.valueOf(item.get("bookname")));

        int chapterIndex = (int)item.get("chapterIndex");
        int chapterCount = (int)item.get("chapterCount");
        helper.setProgress(R.id.progressBar, chapterIndex, chapterCount);
        String format = context.getString(R.string.format_download_progress);
        helper.setText(R.id.tv_progress, String.format(format, chapterIndex, chapterCount));

        switch ((int) item.get("stateDownload")) {
            case 0:
                helper.setText(R.id.tv_state, "已停止");
                helper.setBackgroundRes(R.id.tv_dowload, R.mipmap.download_start);
                break;
            case 1:
                helper.setText(R.id.tv_state, "等待缓存");
                helper.setBackgroundRes(R.id.tv_dowload, R.mipmap.download_waiting);
                break;
            case 2:
                helper.setText(R.id.tv_state, "正在缓存");
                helper.setBackgroundRes(R.id.tv_dowload, R.mipmap.download_pause);
                break;
            case 4:
                helper.setText(R.id.tv_state, "出错了");
                helper.setBackgroundRes(R.id.tv_dowload, R.mipmap.download_retry);
                break;
        }

        helper.addOnClickListener(R.id.tv_dowload);
    }
}
