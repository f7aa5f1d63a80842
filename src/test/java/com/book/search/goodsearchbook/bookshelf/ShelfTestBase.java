/*
 * Shared steps for shelf tests, built on AppTestBase's shelve, settle, click and homeTab. Screens
 * are reached the way a user reaches them. cells, cover, choose, press and type all settle the
 * main looper, so a test can chain them and assert on the result at once. The dialog helpers act
 * on whatever dialog() returns as the open dialog.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.book.search.goodsearchbook.AppTestBase;
import com.book.search.goodsearchbook.HomeActivity;
import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.data.db.entry.DBGroupEntry;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Shelf tests: groups, the home screen on its shelf tab, and helpers to read the shelf's cells and answer its dialogs. */
public abstract class ShelfTestBase extends AppTestBase {

    /**
     * Saved at once, so the group has its id before any book is shelved into it.
     */
    protected static DBGroupEntry group(String name) {
        DBGroupEntry group = new DBGroupEntry();
        group.setGroupName(name);
        group.save();
        return group;
    }

    /** The home screen on its shelf tab, past the first open. */
    protected HomeActivity openHome() {
        HomeActivity home = (HomeActivity) homeTab(0, BookShelfFragment.class).getActivity();
        settle();
        return home;
    }

    /** The group's screen, opened by a tap on its cell on the shelf. */
    protected BookGroupActivity openGroup(String name) {
        HomeActivity home = openHome();
        RecyclerView list = shelf(home).recyclerView;
        // A group with no cell gives index -1, and getChildAt then has no child to tap.
        click(list.getChildAt(cells(list).indexOf("[" + name + "]")));
        // Robolectric records the intent the tap started instead of launching it, so the group
        // screen is built from that intent.
        BookGroupActivity screen = Robolectric.buildActivity(BookGroupActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settle();
        return screen;
    }

    protected static BookShelfFragment shelf(HomeActivity home) {
        for (Object f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof BookShelfFragment) {
                return (BookShelfFragment) f;
            }
        }
        throw new AssertionError("no shelf");
    }

    /** Each cell in order: a book's name, or a group's "[title]". */
    protected static List<String> cells(RecyclerView list) {
        settle();
        List<String> cells = new ArrayList<>();
        // Only laid-out children are read, so a cell scrolled out of view is missing from the
        // result.
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i);
            TextView name = cell.findViewById(R.id.tv_bookname);
            // A cell with tv_bookname is a book; any other cell is read as a group through
            // tv_title.
            cells.add(name != null ? name.getText().toString()
                    : "[" + ((TextView) cell.findViewById(R.id.tv_title)).getText() + "]");
        }
        return cells;
    }

    protected static View cover(RecyclerView list, int index) {
        settle();
        return list.getChildAt(index).findViewById(R.id.iv_bookcover);
    }

    /** Picks the list item with this text in the open dialog. */
    protected static void choose(String item) {
        RecyclerView items = dialog().getRecyclerView();
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView text = items.getChildAt(i).findViewById(R.id.md_title);
            // getText returns a CharSequence, hence contentEquals rather than equals.
            if (text != null && item.contentEquals(text.getText())) {
                items.getChildAt(i).performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    protected static void press(DialogAction action) {
        dialog().getActionButton(action).performClick();
        settle();
    }

    /** Types into the open input dialog and confirms it. */
    protected static void type(String text) {
        dialog().getInputEditText().setText(text);
        press(DialogAction.POSITIVE);
    }
}
