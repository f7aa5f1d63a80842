/*
 * Checks the book details page and the chapter list against the stub server and the LitePal
 * database. Pages open either from a book's data through details() or by id with "byBookid", and a
 * second intent reuses the page on top. Shelf, read and cache actions are checked through started
 * intents, toasts, the signed-in user's server-side shelf and the saved DBBookEntry and
 * DBChapterEntry rows. The chapter-list test opens the list from the details page, then opens a
 * second book's list directly to compare its source tip.
 */
package com.book.search.goodsearchbook.detail;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.bookcomment.ActivityBookCommentAll;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.data.db.entry.DBChapterEntry;
import com.book.search.goodsearchbook.utils.BookEntityConverter;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The details page (by data, by id), its actions, and the chapter list. */
public class BookDetailTest extends DetailTestBase {

    @Test
    public void detailsFromDataShowTheBookAndItsComments() throws Exception {
        BookDetailActivity a = details("青云剑客");
        assertEquals("作者:林风", a.tvAuthor.getText().toString());
        assertEquals("状态:已完结", a.tvStatus.getText().toString());
        assertEquals("在读人数:" + server.state().catalogue.book("1001").readnum + "人", a.bookDetailsBooksreadnumTv.getText().toString());
        assertEquals("武侠仙侠", a.tvCategory.getText().toString());
        assertEquals("第四章 剑归", a.tvChapterLast.getText().toString());
        assertEquals("8.6分", a.itemBookDetailsPingfenTv.getText().toString());
        // The 8.6 score appears on the five-star bar as 8.6 / 2 = 4.3 stars; the 0.3 tolerance
        // leaves room for the bar's rounding.
        assertEquals(4.3f, a.itemBookDetailsRatingbar.getRating(), 0.3f);
        assertEquals("授权方:", a.bookDetailsBottomMoreInfoSourceTitle.getText().toString());
        assertEquals(3, a.tagGroup.getTags().length);
        click(a.tagGroup.getChildAt(0));
        // A tag tap starts a screen carrying the tapped tag under "tag".
        assertEquals("武侠", shadowOf(a).getNextStartedActivity().getStringExtra("tag"));
        assertEquals(View.VISIBLE, a.tvWordsLayout.getVisibility());
        assertTrue(a.btnAddBookshelf.isEnabled() && a.btnDownload.isEnabled());
        assertEquals(3, a.recyclerViewRecommend.getAdapter().getItemCount());
        click(a.tvBiref);
        // Two seconds of looper time let the brief text finish expanding.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(a.tvBiref.isExpanded());

        // 1001 starts with eight reviews and complaints: six shown, and the link to all of them.
        assertEquals(6, a.recyclerviewComment.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.bookDetailsAllComment.getVisibility());
        click(a.bookDetailsAllComment);
        Intent all = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityBookCommentAll.class.getName(), all.getComponent().getClassName());
        assertEquals("1001", all.getStringExtra("bookid"));
    }

    @Test
    public void detailsByIdShowAnUnlicensedBooksSource() throws Exception {
        // With "byBookid" the page loads book 1003 from the server instead of reading it from the
        // intent.
        ActivityController<BookDetailActivity> controller = Robolectric.buildActivity(BookDetailActivity.class,
                new Intent(app, BookDetailActivity.class).putExtra("bookid", "1003").putExtra("byBookid", true)).setup();
        BookDetailActivity a = controller.get();
        // The read button turns on only once the book has loaded, so it marks the end of loading.
        waitUntil(() -> a.btnRead.isEnabled());
        assertEquals("山城夜话", a.tvBookname.getText().toString());
        assertEquals("来源:", a.bookDetailsBottomMoreInfoSourceTitle.getText().toString());
        // A book without a license shows "来源:" and a source url ending in "/site/", and hides the
        // word count.
        assertTrue(a.tvSource.getText().toString().endsWith("/site/"));
        assertEquals(View.GONE, a.tvWordsLayout.getVisibility());
        assertEquals(View.VISIBLE, a.bookDetailsNoneCommentView.getVisibility());

        // The page on top, opened again for another book, shows that book.
        controller.newIntent(new Intent(app, BookDetailActivity.class).putExtra("bookid", "1001").putExtra("byBookid", true));
        waitUntil(() -> a.btnRead.isEnabled());
        assertEquals("青云剑客", a.tvBookname.getText().toString());
    }

    @Test
    public void addToShelfSavesChaptersAndReportsIt() throws Exception {
        State.User user = signIn();
        BookDetailActivity a = details("星海旅人");
        click(a.btnAddBookshelf);
        // Waits for both the button text and the server's shelf for this user, since the two are
        // updated separately.
        waitUntil(() -> "已在书架".contentEquals(a.btnAddBookshelf.getText())
                && user.shelf.contains("1002"));
        // Shelving also saves the book's three chapters locally.
        assertEquals(3, DataSupport.where("bookid = ?", "1002").count(DBChapterEntry.class));
        assertFalse(a.btnAddBookshelf.isEnabled());

        BookDetailActivity again = details("星海旅人");
        click(again.btnAddBookshelf);
        // A second page for a shelved book only shows a toast when its shelf button is tapped.
        assertEquals("已加入书架", ShadowToast.getTextOfLatestToast());
        // On the shelf, reading opens the shelf's book.
        click(again.btnRead);
        Intent reader = shadowOf(again).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("1002", reader.getStringExtra("bookid"));
    }

    @Test
    public void startReadingHandsTheReaderATemporaryBook() throws Exception {
        BookDetailActivity a = details("铁匠之子");
        click(a.btnRead);
        Intent reader = shadowOf(a).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), reader.getComponent().getClassName());
        // Reading an unshelved book starts at chapter 0 and stores no DBBookEntry, so the book
        // stays temporary.
        assertEquals(0, reader.getIntExtra("currentChapterIndex", -1));
        assertFalse(DataSupport.isExist(DBBookEntry.class, "bookid = ?", "1004"));
    }

    @Test
    public void cacheAddsToTheShelfAndDownloads() throws Exception {
        BookDetailActivity a = details("雾中来信");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the download fails, and the button is enabled again for a retry.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(a.btnDownload);
        waitUntil(() -> "缓存出错".contentEquals(a.btnDownload.getText()) && a.btnDownload.isEnabled());
        // Restoring the saved NetworkInfo lets the retry succeed.
        shadowOf(cm).setActiveNetworkInfo(network);
        click(a.btnDownload);
        waitUntil(() -> "缓存完成".contentEquals(a.btnDownload.getText()));
        assertTrue(DataSupport.isExist(DBBookEntry.class, "bookid = ?", "2003"));
        // A finished download also puts the book on the shelf.
        assertEquals("已在书架", a.btnAddBookshelf.getText().toString());
    }

    @Test
    public void detailsAppendOnlyTheChaptersTheShelfLacks() throws Exception {
        // Pre-shelves the book with only its first two chapters, the first carrying a save path,
        // to see what the details page adds.
        DBBookEntry shelved = BookEntityConverter.fromNetBook(netBook("春水长歌"));
        shelved.save();
        List<DBChapterEntry> first = BookEntityConverter.toChapterEntries(
                com.book.search.goodsearchbook.utils.api.RetrofitClient.getApiService(app)
                        .getBookChapters("2001").execute().body().getResult().getChapters().subList(0, 2));
        first.get(0).setChapterSavePath("saved/0.html");
        DataSupport.saveAll(first);

        details("春水长歌");
        List<DBChapterEntry> rows = DataSupport.where("bookid = ?", "2001").order("chapterindex").find(DBChapterEntry.class);
        // Two stored plus two appended chapters give four rows. The first row keeps its save path,
        // so existing rows are left untouched, and ordered by chapterindex the last one has index
        // 4.
        assertEquals(4, rows.size());
        assertEquals("saved/0.html", rows.get(0).getChapterSavePath());
        assertEquals(4, rows.get(3).getChapterIndex());
    }

    @Test
    public void chapterListGreysLockedChaptersAndOpensTheReader() throws Exception {
        BookDetailActivity details = details("青云剑客");
        click(details.findViewById(R.id.time_count_down));
        Intent opened = shadowOf(details).getNextStartedActivity();
        assertEquals(ChapterListActivity.class.getName(), opened.getComponent().getClassName());
        ChapterListActivity list = Robolectric.buildActivity(ChapterListActivity.class, opened).setup().get();
        RecyclerView rows = list.activityChapterListResultRecyclerview;
        waitUntil(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals(View.INVISIBLE, list.activityChapterListSourceSiteTip.getVisibility());
        // Each row view is itself a TextView, so its text color can be read straight from it.
        int free = ((android.widget.TextView) row(rows, 1)).getCurrentTextColor();
        int locked = ((android.widget.TextView) row(rows, 2)).getCurrentTextColor();
        // Row 1 is a free chapter and row 2 a locked one, told apart only by these two colors.
        assertEquals(0xFF1C1C1C, free);
        assertEquals(0xFFBDBDBD, locked);

        click(row(rows, 2));
        Intent reader = shadowOf(list).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), reader.getComponent().getClassName());
        // A locked chapter still opens the reader, at the index of the tapped row.
        assertEquals(2, reader.getIntExtra("currentChapterIndex", -1));
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        // Clearing the adapter first means the count going back to four can only come from the
        // refresh.
        list.adapter.setNewData(null);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(list.activityChapterListResultSwiprefresh)).onRefresh();
        waitUntil(() -> rows.getAdapter().getItemCount() == 4);
        click(list.activityChapterListBackImv);
        assertTrue(list.isFinishing());

        // Book 2003 is opened directly; its three chapters come with the source-site tip shown and
        // authorized set to false.
        ChapterListActivity scraped = Robolectric.buildActivity(ChapterListActivity.class,
                new Intent(app, ChapterListActivity.class).putExtra("bookid", "2003")).setup().get();
        waitUntil(() -> scraped.activityChapterListResultRecyclerview.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, scraped.activityChapterListSourceSiteTip.getVisibility());
        assertFalse(scraped.authorized);
    }
}
