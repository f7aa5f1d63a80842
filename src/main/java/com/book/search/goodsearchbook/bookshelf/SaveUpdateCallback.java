/*
 * Last step of the recommended-book save chain: on success it updates the book's push topic with 1
 * when shelf notifications are enabled and reloads the shelf; otherwise it logs the book name.
 */
package com.book.search.goodsearchbook.bookshelf;

import com.orhanobut.logger.Logger;
import com.book.search.goodsearchbook.ReaderApplication;
import com.book.search.goodsearchbook.utils.AppPreferences;

import org.litepal.crud.callback.SaveCallback;

class SaveUpdateCallback implements SaveCallback {
    final EntrySaveCallback parent;

    SaveUpdateCallback(EntrySaveCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFinish(boolean success) {
        if (success) {
            if (AppPreferences.getInstance(parent.parent.fragment.getActivity()).isNotifyBookShelf()) {
                ReaderApplication.updatePushTopic(parent.entry.getBookId(), 1);
            }
            // Runs once per saved book, so N recommended books trigger N reloads.
            parent.parent.fragment.loadBooks();
        } else {
            Logger.d("保存失败..." + parent.entry.getBookname());
        }
    }
}
