/*
 * Drives ReaderActivity under Robolectric against the app's server, one reader action per test.
 * Most tests shelve a book and then open it through the ReaderTestBase helpers, which return only
 * after the engine reports render status 0. The test then taps views or calls the engine
 * interface. It checks the result in four places: page text decoded from the engine, LitePal rows,
 * toasts, and the server's State objects. Reads of server.state() are always made while holding
 * its monitor, both for single reads and inside polled conditions.
 */
package com.book.search.goodsearchbook.reader;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.ReaderApplication;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.data.db.entry.DBChapterEntry;
import com.book.search.goodsearchbook.detail.ReaderActivity;
import com.book.search.goodsearchbook.utils.AppPreferences;
import com.book.search.goodsearchbook.utils.TimeFormatUtils;

import org.cocos2dx.model.OnLineBookMarkInfo;
import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test per thing a user does in the reader, each through the reader against the server. */
public class ReaderTest extends ReaderTestBase {

    @Test
    public void readsChaptersFromTheServerSavesThemAndRestoresTheProgress() throws Exception {
        // The book is shelved before open(bookid), because that helper opens a shelf book by id
        // alone.
        shelve("1001");
        ActivityController<ReaderActivity> first = open("1001");
        assertTrue(page(first.get()).contains("天刚亮"));
        // Row 100101 is the opened book's first chapter. A non-empty file at its save path shows
        // the text fetched from the server was written to disk.
        DBChapterEntry saved = DataSupport.where("chapterid = ?", "100101").findFirst(DBChapterEntry.class);
        assertTrue(new File(saved.getChapterSavePath()).length() > 0);

        first.get().jniIntf.autoNextPage();
        // Both conditions are needed: the chapter index can read 1 before the new chapter has
        // rendered, and page text is read only once status is back to 0.
        waitUntil(() -> first.get().jniIntf.getCurrentChapterIndex() == 1 && first.get().jniIntf.getRenderStatus() == 0);
        assertTrue(page(first.get()).contains("渡口"));
        // The full pause, stop and destroy sequence is what the second open relies on to find its
        // progress.
        first.pause().stop().destroy();

        // No chapter index goes in the Intent, so chapter 1 and its text here can only come from
        // the progress saved above.
        ActivityController<ReaderActivity> again = open("1001");
        assertEquals(1, again.get().jniIntf.getCurrentChapterIndex());
        assertTrue(page(again.get()).contains("渡口"));
    }

    @Test
    public void aPreloadOfTheNextChapterAnsweredWithAnErrorSavesNothing() throws Exception {
        // The flag is written with commit, which is synchronous, so it is in place before the
        // reader is built and reads its engine config.
        app.getSharedPreferences("engine_config", Context.MODE_PRIVATE).edit().putBoolean("autopreload", true).commit();
        String next = "/site/2003/200302.html";
        server.failing.put(next, 500);
        // The baseline makes the wait below require a request for the second chapter made after
        // this point, not any earlier one.
        long asked = requests(next);
        shelve("2003");
        open("2003");
        waitUntil(() -> requests(next) > asked);
        // The failed answer must be handled before the row is checked. Otherwise an empty path
        // could just mean the call had not finished.
        answerCallsInFlight();
        // Row 200302 is the chapter whose path is failing. An empty save path means no file was
        // recorded for it.
        assertEquals("", DataSupport.where("chapterid = ?", "200302").findFirst(DBChapterEntry.class).getChapterSavePath());
    }

    @Test
    public void buysAVipChapterFromTheBalanceAndOpensIt() throws Exception {
        State.User u = signIn(6, 4);
        shelve("1001");
        // Chapter index 2 is the third chapter, id 100103. Its page shows a 购买本章 button inside the
        // content view instead of the chapter text.
        ReaderActivity reader = open("1001", 2);
        clickText(reader.eReaderViewContent, "购买本章");
        waitUntil(() -> page(reader).contains("第三章 夜雨客栈"));
        assertEquals("购买成功", toast());
        synchronized (server.state()) {
            assertTrue(u.boughtChapters.contains(100103));
            // The purchase is expected to use the whole balance: amount plus giveticket ends at
            // exactly 0.
            assertEquals(0, u.amount + u.giveticket);
        }
    }

    @Test
    public void controlsChangeThemeFontChapterAndOpenTheChapterList() throws Exception {
        shelve("1001");
        ReaderActivity reader = open("1001").get();
        click(reader, R.id.e_reader_view_theme2);
        // The second theme button sets the engine's background colour to #3a3531.
        assertEquals("#3a3531", reader.engineConfig.getBgColor());
        click(reader, R.id.e_reader_view_nightmode);
        assertTrue(reader.engineConfig.isNightMode());
        click(reader, R.id.e_reader_view_options);
        click(reader, R.id.e_reader_view_zihaoadd);
        // One tap on the add button takes the engine's font scale to 1.1, and the label shows it
        // as 1.1倍. The scale is a float, so it is compared within 0.01.
        assertEquals(1.1f, reader.jniIntf.getConfFontScale(), 0.01f);
        assertEquals("1.1倍", ((android.widget.TextView) reader.findViewById(R.id.e_reader_view_zihao_tv)).getText().toString());

        click(reader, R.id.e_reader_view_next_chapter);
        waitUntil(() -> page(reader).contains("渡口"));
        // The chapter button opens the list fragment, where book 1001 is expected to have 4
        // chapters.
        click(reader, R.id.e_reader_view_chapter);
        RecyclerView chapters = reader.findViewById(R.id.e_reader_fragment_book_chapter_recyclerview);
        assertEquals(4, chapters.getAdapter().getItemCount());
        // Row 0 is the first chapter, so the page must return to the opening text seen in the
        // first test.
        chapters.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil(() -> page(reader).contains("天刚亮"));
    }

    @Test
    public void aTapOnThePagesMiddleShowsTheMenusAndATapOnTheMaskHidesThem() throws Exception {
        shelve("1001");
        ReaderActivity reader = open("1001").get();
        // The page view is child 1 of the content's first child. The tap lands at its centre,
        // which is the spot that opens the menus.
        View page = ((ViewGroup) reader.eReaderViewContent.getChildAt(0)).getChildAt(1);
        touch(page, page.getWidth() / 2f, page.getHeight() / 2f);
        // settle runs posted work and animations, so visibility and alpha are read in their end
        // state.
        settle();
        for (View bar : new View[]{reader.eReaderViewMenuTop, reader.eReaderViewMenuBottom}) {
            // Each bar and every ancestor up to the content's parent must be visible and
            // non-transparent. A hidden or faded container would otherwise leave a bar VISIBLE but
            // unseen.
            for (View v = bar; v != reader.eReaderViewContent.getParent(); v = (View) v.getParent()) {
                assertTrue(shown(v) && v.getAlpha() > 0);
            }
        }

        // A tap on the mask layout must hide both bars and the mask itself.
        click(reader, R.id.e_reader_view_menus_layout);
        assertFalse(shown(reader.eReaderViewMenuTop) || shown(reader.eReaderViewMenuBottom) || shown(reader.eReaderViewMenusLayout));
    }

    @Test
    public void bookmarksAreAddedListedJumpedToAndRemoved() throws Exception {
        shelve("1001");
        ReaderActivity reader = open("1001").get();
        click(reader, R.id.e_reader_view_mark);
        // One tap on the mark button stores one OnLineBookMarkInfo row for the book.
        assertEquals(1, DataSupport.where("bookid = ?", "1001").count(OnLineBookMarkInfo.class));

        // The chapter button checks the page it leaves: its mark lights the button.
        click(reader, R.id.e_reader_view_next_chapter);
        assertEquals(R.drawable.e_reaader_img_shuqian2, shadowOf(reader.eReaderViewMark.getDrawable()).getCreatedFromResId());
        waitUntil(() -> page(reader).contains("渡口"));
        click(reader, R.id.e_reader_view_chapter);
        // Pager item 1 is the bookmark list. settle lets the pager finish switching before the
        // list is read.
        reader.eReaderViewPager.setCurrentItem(1);
        settle();
        RecyclerView marks = reader.findViewById(R.id.e_reader_fragment_book_mark_recyclerview);
        assertEquals(1, marks.getAdapter().getItemCount());
        // Tapping the only bookmark jumps back to the marked first page in chapter one.
        marks.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil(() -> page(reader).contains("天刚亮"));

        // The reader is on the marked page again, so the same button now removes the mark and the
        // count drops back to 0.
        click(reader, R.id.e_reader_view_mark);
        assertEquals(0, DataSupport.where("bookid = ?", "1001").count(OnLineBookMarkInfo.class));
    }

    @Test
    public void aMarkTapOnAnotherPageMarksThatPage() throws Exception {
        shelve("1001");
        ReaderActivity reader = open("1001").get();
        click(reader, R.id.e_reader_view_mark);
        reader.jniIntf.autoNextPage();
        waitUntil(() -> page(reader).contains("渡口") && reader.jniIntf.getRenderStatus() == 0);
        // The first page is already marked, but on a different page the tap adds a second row
        // instead of toggling the first one off.
        click(reader, R.id.e_reader_view_mark);
        assertEquals(2, DataSupport.where("bookid = ?", "1001").count(OnLineBookMarkInfo.class));
    }

    @Test
    public void reportsABrokenChapterWithTheTickedReasonsAndText() throws Exception {
        shelve("1001");
        ReaderActivity reader = open("1001").get();
        // The error button opens a feedback dialog. Each step below looks up the latest dialog
        // again instead of holding one view.
        click(reader, R.id.e_reader_view_tv_err);
        ((CheckBox) dialogView().findViewById(R.id.cb_dialog_feedback_select2)).setChecked(true);
        ((EditText) dialogView().findViewById(R.id.et_dialog_feedback_content)).setText("少了一段");
        dialogView().findViewById(R.id.tv_dialog_feedback_ok).performClick();
        waitUntil(() -> "提交成功".equals(toast()));
        // After a successful submit the dialog is dismissed.
        assertFalse(dialogView().isShown());
        synchronized (server.state()) {
            State.Report last = server.state().reports.get(server.state().reports.size() - 1);
            assertEquals("1001", last.bookid);
            // The server receives the ticked reason's label and the typed text joined by four
            // spaces.
            assertEquals("章节缺失    少了一段", last.msg);
        }
    }

    @Test
    public void postsAChapterComplaintFromTheCommentSheetAfterItsChecks() throws Exception {
        // The signed-in user is kept so the posted comment can be matched to its id.
        State.User u = signIn(0, 0);
        shelve("1001");
        ReaderActivity reader = open("1001").get();
        // The 吐槽 button sits in the page content and opens the comment sheet; its title view acts
        // as the send button.
        clickText(reader.eReaderViewContent, "吐槽");
        EditText input = reader.findViewById(R.id.dialog_shits_bottom_replay_edt);
        click(reader, R.id.dialog_shits_bottom_replay_title);
        // Empty input is rejected with a toast before any request is made.
        assertEquals("数据不能为空", toast());
        // new char[301] is filled with '\0', and replace turns it into 301 copies of one
        // character. That is one more than the 300 the check allows.
        input.setText(new String(new char[301]).replace('\0', '好'));
        click(reader, R.id.dialog_shits_bottom_replay_title);
        assertEquals("长度不能超过300", toast());
        input.setText("这章写得好");
        click(reader, R.id.dialog_shits_bottom_replay_title);
        waitUntil(() -> "吐槽成功".equals(toast()));
        synchronized (server.state()) {
            State.Comment c = server.state().comments.get(server.state().comments.size() - 1);
            assertEquals(u.id, c.userId);
            assertEquals(1, c.type);
            // The comment carries the title of the chapter it was written on, here the first
            // chapter.
            assertEquals("第一章 下山", c.chaptertitle);
        }
    }

    @Test
    public void aFailedRefreshOfTheCommentSheetStopsItsSpinner() throws Exception {
        shelve("1001");
        ReaderActivity reader = open("1001").get();
        clickText(reader.eReaderViewContent, "吐槽");
        // The sheet's first load is answered before the path is made to fail, so only the refresh
        // below meets the failure.
        answerCallsInFlight();
        SwipeRefreshLayout pull = reader.findViewById(R.id.dialog_shits_fragment_swiprefresh);
        server.failing.put("/app/bookcomment/getallbookcomment", 0);
        // setRefreshing(true) shows the spinner but does not call the listener. The listener is
        // therefore read from the private mListener field and called directly, which stands in for
        // a pull gesture.
        pull.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        // The test passes only if the failure path turns the spinner off.
        waitUntil(() -> !pull.isRefreshing());
    }

    @Test
    public void leavingABookNotOnTheShelfAddsItReportsTheReadTimeAndLetsTheNextReaderOpen() throws Exception {
        State.User u = signIn(0, 0);
        ReaderActivity reader = openTemporary("1002");
        // enabled is expected to be false while this reader is open and true again once back is
        // tapped.
        assertFalse(ReaderApplication.enabled);
        assertTrue(page(reader).contains("远航号"));
        // Sleeping just over a second lets the read time checked below reach 1.
        Thread.sleep(1100);

        click(reader, R.id.e_reader_view_back);
        assertTrue(ReaderApplication.enabled);
        // Choosing 放入书架 in the leave dialog finishes the reader and saves the book with all three
        // chapters taken from the chapter list.
        clickText(dialogView(), "放入书架");
        waitUntil(reader::isFinishing);
        assertTrue(DataSupport.isExist(DBBookEntry.class, "bookid = ?", "1002"));
        assertEquals(3, DataSupport.where("bookid = ?", "1002").count(DBChapterEntry.class));
        waitUntil(() -> AppPreferences.getInstance(app).getReadTime(TimeFormatUtils.formatToday()) >= 1);
        // The shelf entry and the reading record reach the server asynchronously, so the check is
        // polled under the state lock.
        waitUntil(() -> {
            synchronized (server.state()) {
                return u.shelf.contains("1002") && u.reading.containsKey("1002");
            }
        });
        synchronized (server.state()) {
            // A single reading session counts as one read.
            assertEquals(1, u.reading.get("1002").times);
        }
    }
}
