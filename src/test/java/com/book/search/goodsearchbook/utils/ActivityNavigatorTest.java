/*
 * Checks the reader launch gate in ActivityNavigator. A saved book with booknowstatus 1 is opened
 * with openReaderAndReset, which starts ReaderActivity with the book id and resets the stored
 * status to 0. While that reader counts as open, openReaderAndUpdate starts nothing. After the
 * exitread broadcast is delivered, it starts a reader again.
 */
package com.book.search.goodsearchbook.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.book.search.goodsearchbook.AppTestBase;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.detail.ReaderActivity;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ActivityNavigatorTest extends AppTestBase {

    @Test
    public void readerOpensOnceUntilTheOpenReaderExits() {
        DBBookEntry book = new DBBookEntry();
        book.setBookId("gate-1");
        book.setBooknowstatus(1);
        book.save();
        Activity activity = Robolectric.buildActivity(DummyActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        ActivityNavigator.openReaderAndReset(activity, "gate-1");
        Intent first = shadow.getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("gate-1", first.getStringExtra("bookid"));
        // The status is reset in the stored row, so it is read back from LitePal rather than from
        // the local object.
        assertEquals(0, DataSupport.where("bookid = ?", "gate-1").findFirst(DBBookEntry.class).getBooknowstatus());

        ActivityNavigator.openReaderAndUpdate(activity, "gate-1");
        // No Intent is recorded, because the first reader still holds the gate.
        assertNull(shadow.getNextStartedActivity());

        app.sendBroadcast(new Intent("com.welreza.searchbook.exitread"));
        // Idling the main looper delivers the broadcast to its receiver before the next open is
        // tried.
        shadowOf(Looper.getMainLooper()).idle();
        ActivityNavigator.openReaderAndUpdate(activity, "gate-1");
        assertNotNull(shadow.getNextStartedActivity());
    }
}
