/*
 * Confirm handler for deleting the selected books. For each book it calls CacheUtils.deleteBook,
 * passes 0 to the push-topic update and, when the download service is bound, asks that service to
 * force the book out of its queue. Afterwards the list is reloaded and select mode ends.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.support.annotation.NonNull;

import com.book.search.goodsearchbook.ReaderApplication;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.download.DownloadBookService;
import com.book.search.goodsearchbook.utils.CacheUtils;

class DeleteBooksConfirmListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
  final BookGroupActivity activity;
  DeleteBooksConfirmListener(BookGroupActivity activity){
    this.activity = activity;
  }
  @Override
  public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction action) {
    for (DBBookEntry entry : activity.selectedBooks) {
      com.orhanobut.logger.Logger.d(CacheUtils.deleteBook(  activity, entry) > 0 ? "删除成功" : "删除失败");
      ReaderApplication.updatePushTopic(entry.getBookId(), 0);

      try {
        // serviceMessenger is null until MessengerServiceConnection connects, and again after a
        // disconnect, so an unbound service is skipped rather than failing.
        if (activity.serviceMessenger != null) {
          Message msg=Message.obtain(null,DownloadBookService.MSG_FORCE_DEQUEUE);
          Bundle bundle=new Bundle();
          bundle.putString("bookid",entry.getBookId());
          msg.setData(bundle);
          activity.serviceMessenger.send(msg);
        }
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }
    activity.loadGroupBooks();
    activity.endSelected();

  }

}
