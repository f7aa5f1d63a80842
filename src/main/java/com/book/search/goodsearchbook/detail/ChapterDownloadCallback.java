/*
 * Takes the downloaded HTML of one preloaded chapter, extracts the chapter text with the book's
 * rule, saves it to a file and records the file path in both the stored chapter list and the
 * engine book. ReaderActivity.preloadChapter creates it with the chapter entry and its list index.
 * The entry supplies the index and name used for the file, while the list index picks which
 * entries in bookEntry and book get the path. A null body, an empty path or an IOException leaves
 * both lists unchanged.
 */
package com.book.search.goodsearchbook.detail;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.book.search.goodsearchbook.data.db.entry.DBChapterEntry;
import com.book.search.goodsearchbook.utils.BookHtmlUtils;

import java.io.IOException;

import okhttp3.ResponseBody;
import org.cocos2dx.lib.Cocos2dxActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ChapterDownloadCallback implements Callback<ResponseBody> {
    final ReaderActivity reader;
    final DBChapterEntry chapter;
    /**
     * Position in both bookEntry's and book's chapter lists; after a successful save,
     * get(chapterIndex) is called on each, so it must be valid for both.
     */
    final int chapterIndex;

    ChapterDownloadCallback(ReaderActivity readerActivity, DBChapterEntry dbChapterEntry, int index) {
        this.reader = readerActivity;
        chapter = dbChapterEntry;
        this.chapterIndex = index;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // An error status comes without a body, and nothing is saved.
        if (response.body() == null) {
            // onFailure ignores its Throwable, so passing null only logs the same failure message.
            onFailure(call, null);
            return;
        }
        Logger.d("获取章节成功..");
        try {
            // string() reads the whole body into memory and can throw the IOException caught
            // below.
            String fullHtml = response.body().string();
            // The last argument is true only when the book's rule id is 23, and is passed on as a
            // flag to the parser.
            String body = BookHtmlUtils.parseHtmlText(fullHtml, reader.bookEntry.getRule().getRuleContent(),
                    reader.bookEntry.getRule().getRuleId() == 23);
            String path = BookHtmlUtils.saveChapter(Cocos2dxActivity.getContext(),
                    reader.bookEntry.getBookId(),
                    chapter.getChapterIndex(),
                    chapter.getChapterName(),
                    body);
            // An empty path means no file was produced; in that case neither chapter list is
            // touched.
            if (!TextUtils.isEmpty(path)) {
                //保存章节信息
                reader.bookEntry.getChapters().get(chapterIndex).setChapterSavePath(path);
                //这本书已经持久化，那么就去更新章节
                if (reader.bookEntry.isSaved()) {
                    // Only a book already persisted gets the database write, which copies the
                    // entry's fields, including the new save path, to stored rows that share its
                    // chapter URL; for an unsaved book the path lives only in memory.
                    reader.updateChapterUrl(reader.bookEntry.getChapters().get(chapterIndex));
                }
                // The engine book gets the same path at the same index, so both lists stay in
                // step.
                reader.book.getChapters().get(chapterIndex).setChapterPath(path);
            } else {
                Logger.d("获取预加载章节失败..");
            }
        } catch (IOException e) {
            Logger.d(e.toString());
        }

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Logger.d("获取预加载章节失败");
    }
}
