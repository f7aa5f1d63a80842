/*
 * Starts its requests in onCreate and leaves after a fixed 1.5-second delay, whether or not the
 * replies have come back. The update check goes out only when the shelf has books. syncChapters
 * and saveChaptersAsync are the steps that fetch a book's chapters and store them without blocking
 * the main thread.
 */
package com.book.search.goodsearchbook;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.data.db.entry.DBChapterEntry;
import com.book.search.goodsearchbook.utils.BookEntityConverter;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;

import java.util.HashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * The launcher: fetches the app info, asks the server which shelf books have new chapters and saves
 * them, then opens the home screen.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        RetrofitClient.getApiService(this).getAppInfoByPackage(getPackageName()).enqueue(new SettingsCallback(this));
        // Each shelf book is sent with the update time of its newest chapter that the device knows.
        HashMap<String, String> books = new HashMap<>();
        // A bookId that appears twice keeps the time of the last row found.
        for (DBBookEntry book : DataSupport.findAll(DBBookEntry.class)) {
            books.put(book.getBookId(), book.getBooknewestChapterUpdateTime());
        }
        if (!books.isEmpty()) {
            RetrofitClient.getApiService(this).checkBookshelfUpdate(BookEntityConverter.toJsonRequestBody(books)).enqueue(new UpdateStatusCallback(this));
        }
        // The Handler uses the main thread's looper, and the runnable gets the activity so it can
        // move on to the home screen.
        new Handler().postDelayed(new SplashNavigateRunnable(this), 1500);
    }

    void syncChapters(String bookId) {
        RetrofitClient.getApiService(this).getBookChapters(bookId).enqueue(new ChapterSyncCallback(this, bookId));
    }

    void saveChaptersAsync(List<DBChapterEntry> chapters) {
        // saveAllAsync writes on a LitePal background thread, and ChapterSaveCallback is told when
        // the whole list has been saved.
        DataSupport.saveAllAsync(chapters).listen(new ChapterSaveCallback(this));
    }
}
