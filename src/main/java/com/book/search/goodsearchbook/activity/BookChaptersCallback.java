/*
 * Stores a book's chapter list locally. When a reply has a body with status 200,
 * BookEntityConverter turns the chapters into entries, and LitePal's saveAllAsync writes them in
 * the background. ChapterSaveCallback is told when that save finishes.
 */
package com.book.search.goodsearchbook.activity;

import com.book.search.goodsearchbook.data.bean.BookChaptersBean;
import com.book.search.goodsearchbook.utils.BookEntityConverter;

import org.litepal.crud.DataSupport;

class BookChaptersCallback implements retrofit2.Callback<BookChaptersBean> {
    final ActivityBookNetShelf shelf;
    BookChaptersCallback(ActivityBookNetShelf shelf) {
        this.shelf = shelf;
    }
    @Override
    public void onResponse(retrofit2.Call<BookChaptersBean> call, retrofit2.Response<BookChaptersBean> response) {
        if (response.body() != null && response.body().getStatus() == 200) {
            DataSupport.saveAllAsync(BookEntityConverter.toChapterEntries(response.body().getResult().getChapters()))
                    .listen(new ChapterSaveCallback(this));
        }
    }
    /**
     * A failed request is ignored: nothing is saved and nothing is shown to the user.
     */
    @Override
    public void onFailure(retrofit2.Call<BookChaptersBean> call, Throwable t) {
    }
}
