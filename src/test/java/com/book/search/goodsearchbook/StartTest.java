/*
 * launch checks that the manifest's launcher is SplashActivity and builds it; one test follows the
 * splash to the home screen, the other seeds an out-of-date shelf book before launch and waits for
 * the start-up update to fill in its chapters.
 */
package com.book.search.goodsearchbook;

import android.content.Intent;

import com.book.search.goodsearchbook.bookshelf.BookShelfFragment;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.data.db.entry.DBChapterEntry;
import com.book.search.goodsearchbook.utils.AppPreferences;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    private SplashActivity launch() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void launcherLeadsToHomeWithItsFiveTabs() throws Exception {
        SplashActivity splash = launch();
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Home is built only after the start-up call has saved app info with a versionnum key, so
        // it sees that info.
        waitUntil(() -> AppPreferences.getInstance(app).getAppInfo().containsKey("versionnum"));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertEquals(5, home.homeTabNagvitation.getTabCount());
        // instantiateItem at 0 returns the fragment for the first page, which must be the shelf.
        assertTrue(home.homeViewPager.getAdapter().instantiateItem(home.homeViewPager, 0) instanceof BookShelfFragment);
    }

    @Test
    public void updatedShelfBookIsMarkedAndGetsItsNewChapters() throws Exception {
        DBBookEntry book = new DBBookEntry();
        book.setBookId("1001");
        // The stored newest-chapter time is older than the one asserted at the end, so the update
        // has something to change.
        book.setBooknewestChapterUpdateTime("2024-03-01 08:00:00");
        book.save();
        DBChapterEntry first = new DBChapterEntry();
        first.setBookId("1001");
        // One chapter is stored, so the wait for four rows means the launch saved three more.
        first.save();

        launch();
        waitUntil(() -> DataSupport.where("bookid = ?", "1001").count(DBChapterEntry.class) == 4);
        List<DBBookEntry> books = DataSupport.where("bookid = ?", "1001").find(DBBookEntry.class);
        assertEquals(1, books.get(0).getBooknowstatus());
        assertEquals("2024-03-04 08:00:00", books.get(0).getBooknewestChapterUpdateTime());
    }
}
