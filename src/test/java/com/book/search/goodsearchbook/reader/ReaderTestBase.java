/*
 * Provides helpers for reader tests. Three open methods build ReaderActivity through Robolectric
 * setup and then poll until the engine's render status is 0. That way every test starts on a drawn
 * page, or on the VIP page for a paid chapter. The remaining helpers do four things: decode the
 * engine's current page, click a view and let the looper settle, find a view by its text in any
 * hierarchy, and reach the latest dialog's views.
 */
package com.book.search.goodsearchbook.reader;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.book.search.goodsearchbook.AppTestBase;
import com.book.search.goodsearchbook.data.bean.BookChaptersBean;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.detail.ReaderActivity;
import com.book.search.goodsearchbook.utils.ActivityNavigator;
import com.book.search.goodsearchbook.utils.BookEntityConverter;
import com.book.search.goodsearchbook.utils.DummyActivity;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

/** Reader tests: the reader opened on a shelf book, its page read through the engine interface. */
abstract class ReaderTestBase extends AppTestBase {

    /** The reader opened on a shelf book, once its first page shows. */
    ActivityController<ReaderActivity> open(String bookid) {
        // The Intent carries only the book id, so the reader chooses the chapter itself, which is
        // how saved progress is restored.
        ActivityController<ReaderActivity> reader = Robolectric.buildActivity(ReaderActivity.class,
                new Intent(app, ReaderActivity.class).putExtra("bookid", bookid)).setup();
        // setup() returns before the engine has drawn, so callers get the controller only after
        // the page is ready.
        waitUntil(() -> reader.get().jniIntf.getRenderStatus() == 0);
        return reader;
    }

    /** The reader opened on a shelf book at a chapter, once its page (or VIP page) shows. */
    ReaderActivity open(String bookid, int chapterIndex) {
        ActivityController<ReaderActivity> reader = Robolectric.buildActivity(ReaderActivity.class,
                new Intent(app, ReaderActivity.class).putExtra("bookid", bookid)
                        .putExtra("currentChapterIndex", chapterIndex)).setup();
        waitUntil(() -> reader.get().jniIntf.getRenderStatus() == 0);
        return reader.get();
    }

    /** The reader opened from details on a book not on the shelf (a temporary book), once its page shows. */
    ReaderActivity openTemporary(String bookid) throws Exception {
        // The chapter list is fetched with a synchronous Retrofit call on the test thread. This
        // builds the entry the way a details screen would, and the entry is never saved here.
        BookChaptersBean.ResultBean net = RetrofitClient.getApiService(app).getBookChapters(bookid).execute().body().getResult();
        DBBookEntry book = BookEntityConverter.fromChaptersBean(net);
        book.setChapters(BookEntityConverter.toChapterEntries(net.getChapters()));
        DummyActivity details = Robolectric.buildActivity(DummyActivity.class).setup().get();
        // The reader is started from DummyActivity as if from details. Robolectric only records
        // started activities, so the captured Intent is used to build the reader.
        ActivityNavigator.openReaderWithEntry(details, book, 0);
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class,
                Shadows.shadowOf(details).getNextStartedActivity()).setup().get();
        waitUntil(() -> reader.jniIntf.getRenderStatus() == 0);
        return reader;
    }

    static String page(ReaderActivity reader) {
        // The engine returns the page as bytes, which are decoded as UTF-8 for text checks.
        return new String(reader.jniIntf.getCurrentPageText(), StandardCharsets.UTF_8);
    }

    static void click(ReaderActivity reader, int id) {
        reader.findViewById(id).performClick();
        // Settling after every click lets posted handlers and animations run before the caller
        // asserts.
        settle();
    }

    static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    /** The view showing this text in the hierarchy (the engine's page buttons, dialog buttons), or null. */
    static View withText(View root, String text) {
        // contentEquals compares against any CharSequence, so styled text in a TextView still
        // matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // The search is depth-first in child order and returns the first match. Leaves that are
        // not ViewGroups end the loop at once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void clickText(View root, String text) {
        // If no view shows the text, withText gives null and the click throws, failing the test at
        // this point.
        withText(root, text).performClick();
        settle();
    }

    static View dialogView() {
        // Only the most recently shown dialog is reachable, so a dialog opened later replaces the
        // earlier one for every caller.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
}
