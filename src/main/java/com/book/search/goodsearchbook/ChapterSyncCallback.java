/*
 * Handles the server's chapter list for one book. It compares that list with the number of
 * chapters already stored locally for the book id and hands only the new tail to the activity's
 * saveChaptersAsync. Failures are ignored.
 */
package com.book.search.goodsearchbook;

import com.book.search.goodsearchbook.data.bean.BookChaptersBean;
import com.book.search.goodsearchbook.data.bean.ChapterBean;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.data.db.entry.DBChapterEntry;
import com.book.search.goodsearchbook.utils.BookEntityConverter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import org.litepal.crud.DataSupport;

class ChapterSyncCallback implements Callback<BookChaptersBean> {
    final SplashActivity activity;

    final String bookId;

    ChapterSyncCallback(SplashActivity activity, String bookId) {
        this.activity = activity;
        this.bookId = bookId;
    }

    @Override
    public void onResponse(Call<BookChaptersBean> call, Response<BookChaptersBean> response) {
        // A body and a status of 200 are both required, and any other response is dropped
        // silently.
        if (response.body() != null) {
            if (response.body().getStatus() == 200) {
                List<ChapterBean> list = response.body().getResult().getChapters();
                //查找本地的章节数
                int chapterNumber = 0;
                // Only the first matching book row is counted; if no row exists, chapterNumber
                // stays 0 and every server chapter is treated as new.
                List<DBBookEntry> bookEntries = DataSupport.where("bookid = ?", bookId).find(DBBookEntry.class);
                if (bookEntries != null && bookEntries.size() > 0) {
                    chapterNumber = bookEntries.get(0)._getChapters().size();//本地已经存在的章节的数目
                }
                if (list != null && chapterNumber < list.size()) {
                    // Example: 120 local chapters and 125 from the server give subList(120, 125),
                    // the five newest. The check above skips equal or shorter lists, so the range
                    // is never empty or reversed.
                    List<DBChapterEntry> chapterEntries = BookEntityConverter.toChapterEntries(list.subList(chapterNumber, list.size()));//获取更新的章节
                    activity.saveChaptersAsync(chapterEntries);//存在更新的章节
                }
            }
        }
    }

    @Override
    public void onFailure(Call<BookChaptersBean> call, Throwable throwable) {

    }
}
