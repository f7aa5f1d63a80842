/*
 * LitePal save callback for adding a book to the shelf by hand. It hides the detail screen's
 * loading view in every case. A failed save shows a toast and stops there. A successful one
 * relabels and disables the shelf button, prepares reading and, when shelf notifications are on,
 * calls updatePushTopic with the book id and 1.
 */
package com.book.search.goodsearchbook.detail;

import android.view.View;

import com.book.search.goodsearchbook.ReaderApplication;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.utils.AppPreferences;
import com.book.search.goodsearchbook.utils.ToastUtils;

import org.litepal.crud.callback.SaveCallback;

class AddShelfSaveCallback implements SaveCallback {
  final BookDetailActivity activity;

  final DBBookEntry bookEntry;

  AddShelfSaveCallback(BookDetailActivity activity, DBBookEntry bookEntry) {
    this.activity = activity;
    this.bookEntry = bookEntry;
  }

  @Override
  public void onFinish(boolean success) {
    activity.loadingView.setVisibility(View.GONE);
    if (!success) {
      ToastUtils.showStyledToast(activity, "加入书架失败");
      return;
    }
    activity.btnAddBookshelf.setText("已在书架");
    activity.disableButton(activity.btnAddBookshelf);
    activity.prepareReading();
    if (AppPreferences.getInstance(activity).isNotifyBookShelf()) {
      ReaderApplication.updatePushTopic(bookEntry.getBookId(), 1);
    }
  }
}
