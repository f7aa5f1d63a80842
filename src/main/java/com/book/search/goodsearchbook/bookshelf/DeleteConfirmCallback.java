/*
 * Removes every selected book after the user confirms deletion: each book is deleted through
 * CacheUtils, its push topic is updated with 0, and the download service is told to drop it from
 * its queue; the shelf is then reloaded and selection mode ends.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.orhanobut.logger.Logger;
import com.book.search.goodsearchbook.HomeActivity;
import com.book.search.goodsearchbook.ReaderApplication;
import com.book.search.goodsearchbook.data.bean.ShelfBookBean;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.download.DownloadBookService;
import com.book.search.goodsearchbook.utils.CacheUtils;

class DeleteConfirmCallback implements MaterialDialog.SingleButtonCallback {
    final BookShelfFragment fragment;

    DeleteConfirmCallback(BookShelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // A group entry contributes all of its books, so deleting a group entry removes every book
        // in it.
        for (ShelfBookBean bookBean : fragment.adapter.getSelectedBeans()) {
            for (DBBookEntry book : bookBean.getDatas()) {
                int number = CacheUtils.deleteBook(fragment.getActivity(), book);
                ReaderApplication.updatePushTopic(book.getBookId(), 0);
                Logger.d(number > 0 ? "删除成功" : "删除失败");
                try {
                    // Skipped while the service is not connected; the local deletion still
                    // happens.
                    if (fragment.serviceMessenger != null) {
                        Message message = Message.obtain(null, DownloadBookService.MSG_FORCE_DEQUEUE);
                        Bundle data = new Bundle();
                        // Passes the book id under the bookid key.
                        data.putString("bookid", book.getBookId());
                        message.setData(data);
                        fragment.serviceMessenger.send(message);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reloads after all deletions so the grid and empty view reflect the new database state.
        fragment.loadBooks();
        fragment.clearSelection();
        ((HomeActivity) fragment.getActivity()).hideSelectionBar();
    }
}
