/*
 * Drives the offline cache end to end. A book is shelved, the download screen is opened and a
 * row's download button is tapped. The test then checks the row's state label, the home indicator
 * icon, DownloadBookService's queue, the stored download state and the chapter files written. The
 * helpers read that evidence back, and some steps hold the stub server's state lock so an
 * in-progress state can be seen before the download finishes.
 */
package com.book.search.goodsearchbook.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.book.search.goodsearchbook.HomeActivity;
import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.bookshelf.ShelfTestBase;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.data.db.entry.DBChapterEntry;
import com.book.search.goodsearchbook.utils.BookHtmlUtils;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The offline download: the cache screen, the service and the shelf's indicator. */
public class DownloadTest extends ShelfTestBase {

    DownloadBookActivity openDownloads() {
        DownloadBookActivity screen = Robolectric.buildActivity(DownloadBookActivity.class).setup().get();
        settle();
        return screen;
    }

    /**
     * Settles pending work first so the label shows finished updates. row is a child index of the
     * RecyclerView, so that row must be laid out on screen.
     */
    static String state(DownloadBookActivity screen, int row) {
        settle();
        return ((TextView) screen.recyclerview.getChildAt(row).findViewById(R.id.tv_state)).getText().toString();
    }

    static void tapDownload(DownloadBookActivity screen, int row) {
        screen.recyclerview.getChildAt(row).findViewById(R.id.tv_dowload).performClick();
    }

    /**
     * The query skips chapters whose save path is still empty, and ordering by chapterindex makes
     * index 0 the first chapter. Each file is decoded as UTF-8, and a listed but missing file
     * makes readAllBytes throw.
     */
    static List<String> savedTexts(String bookid) throws Exception {
        List<String> texts = new ArrayList<>();
        for (DBChapterEntry c : DataSupport.where("bookid = ? and chaptersavepath != ?", bookid, "")
                .order("chapterindex").find(DBChapterEntry.class)) {
            texts.add(new String(Files.readAllBytes(new File(c.getChapterSavePath()).toPath()), "UTF-8"));
        }
        return texts;
    }

    /**
     * State codes seen in these tests: 0 after a stop, 3 when a download has ended, and 4 after a
     * failed start or for a book that is not fetched.
     */
    static int downloadState(String bookid) {
        return DataSupport.where("bookid = ?", bookid).findFirst(DBBookEntry.class).getStateDownload();
    }

    @Test
    public void cachesAScrapedBookThroughItsRule() throws Exception {
        shelve("1003", 100, null);
        HomeActivity home = openHome();
        ImageView indicator = (ImageView) home.findViewById(R.id.iv_to_download);
        DownloadBookActivity screen = openDownloads();
        // A freshly shelved book shows this label before any tap.
        assertEquals("已停止", state(screen, 0));

        // The in-progress label and the downloading icon are checked while the server's state lock
        // is held, so the server cannot move the download on before they are read.
        synchronized (server.state()) {
            tapDownload(screen, 0);
            assertEquals("正在缓存", state(screen, 0));
            assertEquals(R.mipmap.download_btn_downloading, shadowOf(indicator.getDrawable()).getCreatedFromResId());
        }
        // The book leaves the download list when its caching ends, so an empty adapter means done.
        waitUntil(() -> screen.adapter.getData().isEmpty());

        List<String> texts = savedTexts("1003");
        // Book 1003 gives three saved chapters. The first must hold the server's first text line
        // of chapter 0 and must not contain "山野书屋", which shows the scraped page passed through
        // the book's rule.
        assertEquals(3, texts.size());
        assertTrue(texts.get(0).contains(server.state().catalogue.book("1003").chapters.get(0).text.get(0)));
        assertFalse(texts.get(0).contains("山野书屋"));
        assertEquals(3, downloadState("1003"));
        // get(0) takes the first posted notification, and its title and text show the completed
        // cache.
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification done = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("缓存完成", done.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("山城夜话", done.extras.getString(Notification.EXTRA_TEXT));
        // Once caching ends, the indicator goes back to the normal icon.
        assertEquals(R.mipmap.download_btn_normal, shadowOf(indicator.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aLicensedBookStopsAtTheFirstVipChapterNotBought() throws Exception {
        shelve("1001", 100, null);
        DownloadBookActivity screen = openDownloads();
        // The count is taken before the tap so the final assertion counts only this download's
        // fetches.
        long before = requests("/app/searchbook/getchaptercontent");

        tapDownload(screen, 0);
        waitUntil(() -> downloadState("1001") == 3);

        List<String> texts = savedTexts("1001");
        // Two texts and exactly two content requests: the fetch stops before 100103, the third
        // chapter, which this user has not bought, and never requests it.
        assertEquals(2, texts.size());
        assertTrue(texts.get(1).contains(server.state().catalogue.book("1001").chapters.get(1).text.get(0)));
        assertEquals(before + 2, requests("/app/searchbook/getchaptercontent"));
    }

    @Test
    public void aSignedInUsersBoughtVipChapterIsCached() throws Exception {
        State.User u = signIn();
        synchronized (server.state()) {
            // Buying 100103 under the server's lock lets the download go one chapter further than
            // in the previous test, giving three texts instead of two.
            u.boughtChapters.add(100103);
        }
        shelve("1001", 100, null);
        DownloadBookActivity screen = openDownloads();

        tapDownload(screen, 0);
        waitUntil(() -> downloadState("1001") == 3);

        List<String> texts = savedTexts("1001");
        assertEquals(3, texts.size());
        assertTrue(texts.get(2).contains(server.state().catalogue.book("1001").chapters.get(2).text.get(0)));
    }

    /** A licensed book whose next chapter to fetch is an unpaid VIP one ends at once; a book with a sid is not fetched; neither holds up the queue. */
    @Test
    public void booksWithNothingToFetchLeaveTheQueue() throws Exception {
        shelve("1004", 100, null);
        shelve("1003", 100, null);
        ContentValues read = new ContentValues();
        // Giving chapter 100401 a save path marks it as already stored, so the fetch for 1004
        // starts after it.
        read.put("chaptersavepath", BookHtmlUtils.getChapterFile(app, "1004", 0).getPath());
        DataSupport.updateAll(DBChapterEntry.class, read, "chapterid = ?", "100401");
        ContentValues sid = new ContentValues();
        sid.put("sid", "s1");
        DataSupport.updateAll(DBBookEntry.class, sid, "bookid = ?", "1003");
        DownloadBookActivity screen = openDownloads();

        tapDownload(screen, 0);
        tapDownload(screen, 1);
        settle();
        // Neither book stays queued once work settles. 1004 ends with 3, like a finished download,
        // and 1003 ends with 4, the same code a failed start gives below.
        assertFalse(DownloadBookService.isQueued("1004") || DownloadBookService.isQueued("1003"));
        assertEquals(3, downloadState("1004"));
        assertEquals(4, downloadState("1003"));
    }

    /** A link-clearing rule drops the links and leaves the text's own ampersands. */
    @Test
    public void clearingLinksKeepsTheTextsAmpersands() {
        // true turns on link clearing: the anchor's text goes, while the escaped &amp; inside the
        // paragraph stays as written.
        String text = BookHtmlUtils.parseHtmlText("<div id=\"content\"><a href=\"/b/1\">书一</a><p>甲&amp;乙</p></div>", "div#content", true);
        assertFalse(text.contains("书一"));
        assertTrue(text.contains("甲&amp;乙"));
    }

    @Test
    public void startPauseAndRetryMoveTheBooksState() throws Exception {
        shelve("1003", 100, null);
        DownloadBookActivity screen = openDownloads();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

        // With no active network the tap fails at once: the row shows "出错了", a toast appears and
        // the stored state becomes 4.
        shadowOf(cm).setActiveNetworkInfo(null);
        tapDownload(screen, 0);
        assertEquals("出错了", state(screen, 0));
        assertEquals("请检查网络.", ShadowToast.getTextOfLatestToast());
        assertEquals(4, downloadState("1003"));

        // A connected Wi-Fi network lets the retry start.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        // While the lock is held, a second tap on the same row stops the download. The label
        // reverts, the book leaves the queue and its stored state becomes 0.
        synchronized (server.state()) {
            tapDownload(screen, 0);
            assertEquals("正在缓存", state(screen, 0));
            assertTrue(DownloadBookService.isQueued("1003"));

            tapDownload(screen, 0);
            assertEquals("已停止", state(screen, 0));
            assertFalse(DownloadBookService.isQueued("1003"));
            assertEquals(0, downloadState("1003"));
        }
        settle();
        // No chapter file was written, so the stop took effect before any chapter was saved.
        assertEquals(0, savedTexts("1003").size());
    }
}
