/*
 * Tests the reader's rules against the stub server: buying chapters and the login redirect,
 * leaving without shelving, back-button exits, auto-buy, setting limits, the book's ends and
 * reopening at a requested chapter. Each test signs in and shelves as needed, opens the reader at
 * a chapter, then drives it by view-id clicks, text taps in the page or jniIntf page calls.
 * Results are read from dialog texts, the rendered page and the server's per-user state, which is
 * read and changed only under its lock.
 */
package com.book.search.goodsearchbook.reader;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.activity.ActivityLogin;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.detail.ReaderActivity;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the reader rests on: the paywall, the setting limits, the book's ends, the reading position. */
public class ReaderRulesTest extends ReaderTestBase {

    /**
     * dialog() can be null, as clickUntil's check shows, and then this throws a
     * NullPointerException.
     */
    static String dialogText() {
        return dialog().getContentView().getText().toString();
    }

    /** Clicks until a dialog says this, at most 20 times. */
    static void clickUntil(ReaderActivity reader, int id, String message) {
        // The loop stops as soon as a showing dialog carries the message, so a limit reached on
        // the fifth click takes five clicks. If it is never reached in 20 clicks, the assertion
        // fails. Dismissing lets the next call wait for a fresh dialog.
        for (int i = 0; i < 20 && (dialog() == null || !dialog().isShowing() || !message.equals(dialogText())); i++) {
            click(reader, id);
        }
        assertEquals(message, dialogText());
        dialog().dismiss();
    }

    @Test
    public void buyingNeedsCoinsAndTicketsCoveringTheFeeElseTheSheetRepricedByTheServerAndWithoutUserTheLogin() throws Exception {
        // With the user signed in with 5 and 4, opening chapter index 2 puts up the buy prompt.
        // The submit button reads "充值", so the balance does not cover the fee, and submitting
        // opens the charge view.
        State.User u = signIn(5, 4);
        shelve("1001");
        ReaderActivity reader = open("1001", 2);
        clickText(reader.eReaderViewContent, "购买本章");
        Button submit = dialogView().findViewById(R.id.dialog_buy_chapter_btn_submit);
        assertEquals("充值", submit.getText().toString());
        submit.performClick();
        assertTrue(shown(dialogView().findViewById(R.id.dialog_buy_charge_view)));
        synchronized (server.state()) {
            assertFalse(u.boughtChapters.contains(100103));
            // Raising amount to 6 on the server while the sheet is open, then picking option 0,
            // turns submit into "购买". Buying then goes through and the page shows the third
            // chapter.
            u.amount = 6;
        }
        RecyclerView options = dialogView().findViewById(R.id.dialog_buy_chapter_recyclerview);
        options.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil(() -> "购买".contentEquals(submit.getText()));
        submit.performClick();
        waitUntil(() -> page(reader).contains("第三章 夜雨客栈"));

        // After logout, tapping buy on the chapter opens ActivityLogin instead of the sheet.
        RetrofitClient.getApiService(app).logout().execute();
        ReaderActivity anonymous = open("1001", 3);
        clickText(anonymous.eReaderViewContent, "购买本章");
        assertEquals(ActivityLogin.class.getName(), shadowOf(anonymous).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingATemporaryBookWithoutShelvingItSavesNothing() throws Exception {
        ReaderActivity reader = openTemporary("1002");
        click(reader, R.id.e_reader_view_back);
        clickText(dialogView(), "就不放");
        // The reader finishes and no DBBookEntry for 1002 is left behind.
        waitUntil(reader::isFinishing);
        assertFalse(DataSupport.isExist(DBBookEntry.class, "bookid = ?", "1002"));
    }

    @Test
    public void backLeavesTheReaderWithAutoSaveOffOrNoBook() throws Exception {
        shelve("1003");
        ReaderActivity reader = open("1003").get();
        // With auto-save off, back finishes the reader at once without any shelf prompt.
        reader.engineConfig.setSaveBookAuto(false);
        click(reader, R.id.e_reader_view_back);
        assertTrue(reader.isFinishing());

        signIn();
        // For an id the catalogue lacks, 9999, the reader opens a dialog. Cancelling it still lets
        // back finish the activity.
        ReaderActivity missing = Robolectric.buildActivity(ReaderActivity.class,
                new Intent(app, ReaderActivity.class).putExtra("bookid", "9999")).setup().get();
        settle();
        dialog().cancel();
        click(missing, R.id.e_reader_view_back);
        assertTrue(missing.isFinishing());
    }

    @Test
    public void autoBuySwitchBuysTheNextVipChapterAsItOpens() throws Exception {
        // Turning auto-buy on makes the server record 1 in bookAutocharge for 1001. The next page
        // opens the fourth chapter and buys 100104, while 100103, the chapter on screen, stays
        // unbought.
        State.User u = signIn(30, 0);
        shelve("1001");
        ReaderActivity reader = open("1001", 2);
        clickText(reader.eReaderViewContent, "自动购买下一章");
        waitUntil(() -> {
            synchronized (server.state()) {
                return Integer.valueOf(1).equals(u.bookAutocharge.get("1001"));
            }
        });
        reader.jniIntf.autoNextPage();
        waitUntil(() -> page(reader).contains("第四章 剑归"));
        synchronized (server.state()) {
            assertTrue(u.boughtChapters.contains(100104));
            assertFalse(u.boughtChapters.contains(100103));
        }
    }

    @Test
    public void fontSizeAndLineSpacingStopAtTheirLimits() throws Exception {
        shelve("1003");
        ReaderActivity reader = open("1003").get();
        click(reader, R.id.e_reader_view_options);
        clickUntil(reader, R.id.e_reader_view_zihaoadd, "已经是最大字号了");
        // Font scale stops at 2.0 going up and 0.6 going down, and line spacing at 1.6 and 1.1.
        // The 0.051 tolerance allows for rounding in the steps.
        assertEquals(2.0f, reader.jniIntf.getConfFontScale(), 0.051f);
        clickUntil(reader, R.id.e_reader_view_zihaoareduce, "小主,已经是最小字号了");
        assertEquals(0.6f, reader.jniIntf.getConfFontScale(), 0.051f);
        clickUntil(reader, R.id.e_reader_view_jianjuadd, "已经是最大行间距了");
        assertEquals(1.6f, reader.jniIntf.getConfLineSpaceScale(), 0.051f);
        clickUntil(reader, R.id.e_reader_view_jianjureduce, "已经是最小行间距了");
        assertEquals(1.1f, reader.jniIntf.getConfLineSpaceScale(), 0.051f);
    }

    @Test
    public void theFirstAndLastChaptersEndTheBookAndTheLastReportsItRead() throws Exception {
        State.User u = signIn(0, 0);
        shelve("1003");
        ReaderActivity reader = open("1003").get();
        // On the first chapter, previous chapter gives the first-chapter message, and turning back
        // a page gives the first-page one.
        click(reader, R.id.e_reader_view_last_chapter);
        assertEquals("小主,已经是第一章节了", dialogText());
        reader.jniIntf.autoPrePage();
        settle();
        assertEquals("小主,已经是第一章第一页了", dialogText());

        // Two next-chapter taps reach the third chapter. A third tap gives the last-chapter
        // message, and the server then lists 1003 in the user's readOver.
        click(reader, R.id.e_reader_view_next_chapter);
        click(reader, R.id.e_reader_view_next_chapter);
        waitUntil(() -> page(reader).contains("第三章"));
        click(reader, R.id.e_reader_view_next_chapter);
        assertEquals("小主,已经是最后一个章节了", dialogText());
        waitUntil(() -> {
            synchronized (server.state()) {
                return u.readOver.contains("1003");
            }
        });
    }

    @Test
    public void aChapterAskedForWinsOverTheSavedPositionAndAMissingBookCloses() throws Exception {
        shelve("1003");
        // Moving to the second chapter and destroying the reader keeps that position, yet opening
        // at index 2 shows the third chapter, so the requested chapter wins.
        ActivityController<ReaderActivity> first = open("1003");
        first.get().jniIntf.autoNextPage();
        waitUntil(() -> page(first.get()).contains("第二章"));
        first.pause().stop().destroy();
        assertTrue(page(open("1003", 2)).contains("第三章"));

        ReaderActivity missing = Robolectric.buildActivity(ReaderActivity.class,
                new Intent(app, ReaderActivity.class).putExtra("bookid", "9999")).setup().get();
        settle();
        // A missing book's dialog carries this message, and its positive button finishes the
        // reader.
        assertEquals("请正确初始化阅读书籍", dialogText());
        dialog().getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        assertTrue(missing.isFinishing());
    }
}
