/*
 * Click handler for one recommendation row, created with the row's holder and its data item. The
 * holder leads to the adapter, which supplies the context and the shelf check. Each click sends a
 * click report and then navigates.
 */
package com.book.search.goodsearchbook.free;

import android.app.Activity;
import android.view.View;

import com.book.search.goodsearchbook.data.bean.RecommendBean;
import com.book.search.goodsearchbook.utils.ActivityNavigator;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;

/**
 * Reports the tapped recommendation, then opens its book: the reader when the book is on the
 * shelf, else the preview at the row's chapter. The adapter's context must be an Activity.
 */
class ItemClickListener implements View.OnClickListener {
  final RecommendSubAdapter.BaseItemViewHolder holder;

  final RecommendBean.ResultBean.DataBean item;

  ItemClickListener(RecommendSubAdapter.BaseItemViewHolder holder, RecommendBean.ResultBean.DataBean item) {
    this.holder = holder;
    this.item = item;
  }

  @Override
  public void onClick(View view) {
    RecommendSubAdapter adapter = holder.adapter;
    // enqueue returns at once, so navigation never waits for the report and happens whether the
    // report succeeds or fails.
    RetrofitClient.getApiService(adapter.context).recordAppNewsClick(item.getBookid()).enqueue(new ClickReportCallback());
    // The shelf check uses the same bookid that was just reported.
    if (adapter.isBookExist(item.getBookid())) {
      ActivityNavigator.openReaderAndReset((Activity) adapter.context, item.getBookid());
    } else {
      ActivityNavigator.openPreview(adapter.context, item.getBookid(), item.getBookname(), item.getPreviewurl(), item.getChapterid());
    }
  }
}
