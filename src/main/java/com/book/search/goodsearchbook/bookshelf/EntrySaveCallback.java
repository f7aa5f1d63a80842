/*
 * Second step of storing a recommended book: once its chapters' async save finishes, it saves the
 * book row and passes the outcome to SaveUpdateCallback.
 */
package com.book.search.goodsearchbook.bookshelf;

import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;

import org.litepal.crud.callback.SaveCallback;

class EntrySaveCallback implements SaveCallback {
    final RecommendCallback parent;
    final DBBookEntry entry;

    EntrySaveCallback(RecommendCallback parent, DBBookEntry entry) {
        this.parent = parent;
        this.entry = entry;
    }

    @Override
    public void onFinish(boolean success) {
        //在 章节保存好后 书籍已经直接保存或更新
        entry.saveOrUpdateAsync("bookid = ?", entry.getBookId()).
                listen(new SaveUpdateCallback(this));
    }
}
