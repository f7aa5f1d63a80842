package com.book.search.goodsearchbook.activity;

import com.book.search.goodsearchbook.data.bean.BookChaptersBean;
import com.book.search.goodsearchbook.utils.BookEntityConverter;

import org.litepal.crud.DataSupport;

class BookChaptersCallback implements e.d_2<BookChaptersBean> {
    final ActivityBookNetShelf shelf;
    BookChaptersCallback(ActivityBookNetShelf shelf) {
        this.shelf = shelf;
    }
    @Override
    public void a(e.b_2<BookChaptersBean> call, e.u<BookChaptersBean> response) {
        // Chapters are saved only on status 200. The save runs asynchronously, and
        // ChapterSaveCallback is called when it ends.
        if (response.b() != null && response.b().getStatus() == 200) {
            DataSupport.saveAllAsync(BookEntityConverter.toChapterEntries(response.b().getResult().getChapters()))
                    .listen(new ChapterSaveCallback(this));
        }
    }
    @Override
    public void a(e.b_2<BookChaptersBean> call, Throwable t) {
    }
}
