/*
 * Gives the free-area tests two shortcuts: a catalogue lookup on the stub server by book id, and
 * the class name of the activity started next.
 */
package com.book.search.goodsearchbook.free;

import android.app.Activity;
import android.content.Intent;

import com.book.search.goodsearchbook.AppTestBase;

import stubserver.Catalogue;

import static org.robolectric.Shadows.shadowOf;

/** Free-area tests: the home screen's free (2) and recommend (3) tabs, and the preview. */
abstract class FreeTestBase extends AppTestBase {

    static Catalogue.Book book(String bookid) {
        return server.state().catalogue.book(bookid);
    }

    /** The class name of the screen the activity started last, or null. */
    static String nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so a second call yields the next
        // one or null.
        return next == null ? null : next.getComponent().getClassName();
    }
}
