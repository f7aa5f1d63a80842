/*
 * Covers each shelf action from the home screen: what the cells show, the first-run shelf, opening
 * the reader, select mode, moving into a new group, deleting and the toolbar. Books go straight
 * into LitePal with shelve, and the shelf is read through both its cells and the database. Work
 * that reaches the HTTP server finishes off the main thread, so those checks poll the server's
 * request log or state with waitUntil.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.book.search.goodsearchbook.HomeActivity;
import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.activity.ActivityTask;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.data.db.entry.DBChapterEntry;
import com.book.search.goodsearchbook.data.db.entry.DBGroupEntry;
import com.book.search.goodsearchbook.detail.ReaderActivity;
import com.book.search.goodsearchbook.download.DownloadBookService;
import com.book.search.goodsearchbook.search.SearchActivity;
import com.book.search.goodsearchbook.utils.AppPreferences;
import com.book.search.goodsearchbook.utils.BookHtmlUtils;
import com.push.PushClient;
import com.qd.book.library.EngineEBookEntry;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test per thing a user does on the shelf, run from the home screen against the stand-in server. */
public class BookShelfTest extends ShelfTestBase {

    /**
     * Status 1 is what shows the update badge. The cover image is fetched later, so the test polls
     * the server log for a GET of the stored cover path.
     */
    @Test
    public void showsShelfBooksWithCoverAndBadge() throws Exception {
        DBBookEntry book = shelve("1001", 100, null);
        book.setBooknowstatus(1);
        book.save();
        BookShelfFragment shelf = shelf(openHome());

        assertEquals(Arrays.asList("青云剑客"), cells(shelf.recyclerView));
        ImageView badge = (ImageView) shelf.recyclerView.getChildAt(0).findViewById(R.id.bookshelf_img_tag_tip);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(R.drawable.img_book_shelf_update, shadowOf(badge.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, shelf.emptyView.getVisibility());
        waitUntil(() -> server.requestLog().contains("GET /" + book.getBookCover()));
    }

    /**
     * Builds the home screen directly instead of with openHome, which goes past the first open, so
     * the first-run path runs and seeds the recommended books.
     */
    @Test
    public void firstOpenSavesTheRecommendedShelfOnce() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BookShelfFragment shelf = shelf(home);
        // Rows and cells are polled together, as the saves and the list refresh land at different
        // times. Afterwards 1001 has four chapter rows and both books have status 2.
        waitUntil(() -> DataSupport.where().count(DBBookEntry.class) == 2 && cells(shelf.recyclerView).size() == 2);

        assertFalse(AppPreferences.getInstance(app).isFirstOpen());
        assertEquals(4, DataSupport.where("bookid = ?", "1001").count(DBChapterEntry.class));
        assertEquals(2, DataSupport.where("booknowstatus = ?", "2").count(DBBookEntry.class));
    }

    @Test
    public void tappingABookOpensTheReaderAndReportsTheRead() throws Exception {
        shelve("1001", 100, null);
        HomeActivity home = openHome();
        // The server's read count is taken before the tap, so the check is on an increase of
        // exactly one. The tap also raises the book's update time above its shelved 100.
        int reads = server.state().reads.getOrDefault("1001", 0);

        cover(shelf(home).recyclerView, 0).performClick();

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1001", started.getStringExtra("bookid"));
        assertTrue(DataSupport.where("bookid = ?", "1001").findFirst(DBBookEntry.class).getBookUpdateTime() > 100);
        waitUntil(() -> server.state().reads.getOrDefault("1001", 0) == reads + 1);
    }

    @Test
    public void longPressSelectsTapsToggleAndDoneLeaves() throws Exception {
        shelve("1001", 200, null);
        shelve("1002", 100, null);
        HomeActivity home = openHome();
        BookShelfFragment shelf = shelf(home);
        View bar = home.findViewById(R.id.home_bottom_handle_view);

        // Cell 0 is the newer book, and the long press selects it, so the move button is opaque.
        // The taps then toggle cell 1 on, cell 0 off and cell 1 off, leaving nothing selected and
        // the delete button at 0.5.
        cover(shelf.recyclerView, 0).performLongClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(1f, home.findViewById(R.id.home_btn_move_selected_book).getAlpha(), 0);
        cover(shelf.recyclerView, 1).performClick();
        cover(shelf.recyclerView, 0).performClick();
        cover(shelf.recyclerView, 1).performClick();
        assertEquals(0.5f, home.findViewById(R.id.home_btn_delete_selected_book).getAlpha(), 0);
        assertTrue(shelf.adapter.getSelectedBeans().isEmpty());

        // Done must leave select mode and give the bottom space back to the tab navigation.
        home.findViewById(R.id.home_btn_done_selected_book).performClick();
        settle();
        assertFalse(shelf.hasSelection());
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_tab_nagvitation).getVisibility());
    }

    @Test
    public void movesSelectedBooksIntoANewGroup() throws Exception {
        shelve("1001", 200, null);
        shelve("1002", 100, null);
        HomeActivity home = openHome();
        BookShelfFragment shelf = shelf(home);

        cover(shelf.recyclerView, 0).performLongClick();
        cover(shelf.recyclerView, 1).performClick();
        home.findViewById(R.id.home_btn_move_selected_book).performClick();
        choose("新建分组");
        type("武侠");

        DBGroupEntry group = DataSupport.where("groupname = ?", "武侠").findFirst(DBGroupEntry.class);
        // where takes string arguments, so the id is joined onto an empty string. The shelf then
        // shows only the group's cell.
        assertEquals(2, DataSupport.where("dbgroupentry_id = ?", "" + group.getId()).count(DBBookEntry.class));
        assertEquals(Arrays.asList("[武侠]"), cells(shelf.recyclerView));
        assertFalse(shelf.hasSelection());
    }

    @Test
    public void deletesSelectedBooksWithEverythingTheyLeft() throws Exception {
        // Time 200 makes 1003 cell 0, the one the long press selects. Before that it is given
        // every trace the delete must clear: an HTML page under files/book, an EngineEBookEntry
        // row, a push topic and a queued download.
        shelve("1003", 200, null);
        shelve("1002", 100, null);
        BookHtmlUtils.saveHtmlFile(app, "1003", "0", "<p>text</p>");
        EngineEBookEntry engine = new EngineEBookEntry();
        engine.setBookid("1003");
        engine.save();
        PushClient.subscribe("1003");
        HomeActivity home = openHome();
        BookShelfFragment shelf = shelf(home);
        Message enqueue = Message.obtain(null, DownloadBookService.MSG_ENQUEUE);
        Bundle data = new Bundle();
        data.putString("bookid", "1003");
        enqueue.setData(data);
        // Both queue checks stay inside the block, because once it ends the server answers and the
        // download could leave the queue on its own.
        synchronized (server.state()) { // the server holds its answers: the download is still running
            shelf.serviceMessenger.send(enqueue);
            settle();
            assertTrue(DownloadBookService.isQueued("1003"));

            cover(shelf.recyclerView, 0).performLongClick();
            home.findViewById(R.id.home_btn_delete_selected_book).performClick();
            press(DialogAction.POSITIVE);
            assertFalse(DownloadBookService.isQueued("1003"));
        }
        // Chapter rows are polled, as their removal may finish only after the held answers are
        // released. The other traces are checked after that, and 星海旅人, book 1002, stays.
        waitUntil(() -> DataSupport.where("bookid = ?", "1003").count(DBChapterEntry.class) == 0);
        assertEquals(0, DataSupport.where("bookid = ?", "1003").count(DBBookEntry.class));
        assertEquals(0, DataSupport.where("bookid = ?", "1003").count(EngineEBookEntry.class));
        assertFalse(new File(app.getFilesDir(), "book/1003").exists());
        assertFalse(PushClient.getTopics().contains("1003"));
        assertEquals(Arrays.asList("星海旅人"), cells(shelf.recyclerView));
    }

    @Test
    public void toolbarIconsOpenSearchAndTasks() throws Exception {
        HomeActivity home = openHome();
        BookShelfFragment shelf = shelf(home);

        shelf.toolbarIconSearch.performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Runs the work queued by the first start before the second tap.
        settle();
        shelf.toolbarIconGift.performClick();
        assertEquals(ActivityTask.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
