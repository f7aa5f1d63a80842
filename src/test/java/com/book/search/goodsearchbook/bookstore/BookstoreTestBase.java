/*
 * Helpers shared by the bookstore tests, built on AppTestBase. open() and started() pair up:
 * started() takes the intent an activity fired and checks its target, and open() builds that
 * screen from it. settle() and row() lay views out on an exact 1080 by 6000 pixel area, so
 * RecyclerViews bind every row of the long bookstore sections before the tests look for them.
 * column() reads one key from adapters whose items are maps.
 */
package com.book.search.goodsearchbook.bookstore;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.book.search.goodsearchbook.AppTestBase;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Bookstore tests: screens started as the app starts them, laid out on a tall window. */
abstract class BookstoreTestBase extends AppTestBase {

    /** The home screen on its bookstore tab, past the first open (which shelves the recommended books). */
    BookstoreFragment bookstoreTab() {
        return homeTab(1, BookstoreFragment.class);
    }

    static <A extends Activity> A open(Class<A> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so the returned
        // screen is laid out and active.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the activity started last, checked to be of that type. */
    static Intent started(Activity from, Class<?> type) {
        // getNextStartedActivity() removes the intent it returns, so each call sees the next start
        // and a second check for the same start fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // When nothing was started the intent is null, and the message then reads "got null".
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + intent);
        }
        return intent;
    }

    /** Lays the window out (pagers add their pages then) and runs the main looper. */
    static void settle(Activity a) {
        View root = a.getWindow().getDecorView();
        // Exact specs force this size whatever the device qualifiers say, and 6000 pixels is tall
        // enough that every section row gets a holder.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        // Runs the tasks that layout and earlier callbacks posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row i of a list, laid out on the bookstore's tall window (taller than AppTestBase.row's: its sections are long). */
    protected static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        // A row that does not fit in the 6000 pixels has no holder, and this line then throws a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The given key of each item of a list of maps (the welreza list screens). */
    static List<Object> column(RecyclerView list, String key) {
        List<Object> values = new ArrayList<>();
        // The casts assume a BaseQuickAdapter whose items are Maps; any other adapter or item type
        // fails with a ClassCastException.
        for (Object item : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            values.add(((Map) item).get(key));
        }
        return values;
    }
}
