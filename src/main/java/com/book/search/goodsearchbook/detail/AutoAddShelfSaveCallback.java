package com.book.search.goodsearchbook.detail;

import android.view.View;

import com.book.search.goodsearchbook.ReaderApplication;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.utils.AppPreferences;
import com.book.search.goodsearchbook.utils.ToastUtils;
import com.welreza.commlibrary.utils.ToastHelper;

import org.litepal.crud.callback.SaveCallback;

/**
 * Runs after the automatic shelf save. It hides the loading view and, once the chapters are saved,
 * marks the button as shelved, prepares reading, updates the push topic if enabled, then shows a
 * toast and starts caching.
 */
class AutoAddShelfSaveCallback implements SaveCallback {
  final BookDetailActivity activity;

  final DBBookEntry bookEntry;

  AutoAddShelfSaveCallback(BookDetailActivity activity, DBBookEntry bookEntry) {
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
    ToastHelper.show(activity,"-已自动加入书架-\n开始缓存");
    activity.startDownload();   //开始缓存
  }
}
