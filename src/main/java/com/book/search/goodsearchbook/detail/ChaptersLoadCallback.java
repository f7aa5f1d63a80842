/*
 * Receives the chapters that initEngineBook loads in the background in chapter-index order, and
 * fills in bookEntry with them, its rule and a fresh update time before calling prepareBook. The
 * loading view is dismissed first on both paths.
 */
package com.book.search.goodsearchbook.detail;

import com.book.search.goodsearchbook.data.db.entry.DBChapterEntry;

import java.util.List;

import org.litepal.crud.callback.FindMultiCallback;

class ChaptersLoadCallback implements FindMultiCallback {
    final ReaderActivity reader;

    ChaptersLoadCallback(ReaderActivity readerActivity) {
        this.reader = readerActivity;
    }

    @Override
    public <T> void onFinish(List<T> list) {
        reader.dismissLoadingView();
        // A bookid with no stored book goes straight to prepareBook, which shows the not-found dialog.
        if (reader.bookEntry == null) {
            reader.prepareBook();
            return;
        }
        // The list comes from a query on DBChapterEntry, so the unchecked cast holds.
        reader.bookEntry.setChapters((List<DBChapterEntry>) list);
        reader.bookEntry.setRule(reader.bookEntry._getRule());
        reader.bookEntry.setBookUpdateTime(System.currentTimeMillis());
        reader.prepareBook();
    }
}
