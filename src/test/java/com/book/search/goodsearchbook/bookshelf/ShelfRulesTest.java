/*
 * Pins the ordering and naming rules of the shelf and the group screen. The first test turns first
 * open off so the shelf starts empty, adds singles and grouped books straight into the database,
 * then pauses and resumes the home screen to make it reload. The others check that a name already
 * taken is refused with a toast, leaving the group count and the selection as they were. They also
 * check that deleting a group returns its books to the shelf.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.book.search.goodsearchbook.HomeActivity;
import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.data.db.entry.DBGroupEntry;
import com.book.search.goodsearchbook.utils.AppPreferences;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the shelf and the group screen rest on. */
public class ShelfRulesTest extends ShelfTestBase {

    @Test
    public void singlesComeNewestFirstThenGroupsByTheirId() throws Exception {
        AppPreferences.getInstance(app).setFirstOpen(false);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        BookShelfFragment shelf = shelf(controller.get());
        assertEquals(View.VISIBLE, shelf.emptyView.getVisibility());

        DBGroupEntry older = group("甲组");
        DBGroupEntry newer = group("乙组");
        shelve("1001", 100, null);
        shelve("2001", 200, older);
        shelve("1003", 300, null);
        shelve("1002", 400, newer);
        shelve("2002", 500, newer);
        controller.pause().resume();

        // Singles come by update time, newest first: 1003 at 300, then 1001 at 100. Groups follow
        // by id, so 甲组 comes before 乙组 even though 乙组 holds the newest book, at 500.
        assertEquals(Arrays.asList("山城夜话", "青云剑客", "[甲组]", "[乙组]"), cells(shelf.recyclerView));
        // The last cell nests its own list, which holds the two books of 乙组.
        RecyclerView inner = (RecyclerView) shelf.recyclerView.getChildAt(3).findViewById(R.id.recyclerView);
        assertEquals(2, inner.getAdapter().getItemCount());
        assertEquals(View.GONE, shelf.emptyView.getVisibility());
    }

    @Test
    public void movesIntoAnExistingGroupAndRefusesATakenName() throws Exception {
        group("武侠");
        shelve("1001", 200, null);
        shelve("1002", 100, null);
        HomeActivity home = openHome();
        BookShelfFragment shelf = shelf(home);

        // 1001, at 200, is cell 0. Picking the existing 武侠 moves it with no name prompt.
        cover(shelf.recyclerView, 0).performLongClick();
        home.findViewById(R.id.home_btn_move_selected_book).performClick();
        choose("武侠");
        assertEquals(Arrays.asList("星海旅人", "[武侠]"), cells(shelf.recyclerView));

        cover(shelf.recyclerView, 0).performLongClick();
        home.findViewById(R.id.home_btn_move_selected_book).performClick();
        choose("新建分组");
        type("武侠");
        assertEquals("该分组已经存在", ShadowToast.getTextOfLatestToast());
        assertEquals(1, DataSupport.where().count(DBGroupEntry.class));
        // The refused name leaves 1002 still selected.
        assertEquals(1, shelf.adapter.getSelectedBeans().size());
    }

    @Test
    public void groupScreenRefusesTakenNamesAndDeletingTheGroupFreesItsBooks() throws Exception {
        group("言情");
        DBGroupEntry group = group("武侠");
        shelve("1001", 200, group);
        BookGroupActivity screen = openGroup("武侠");

        // Both the group's own name and another group's name are refused.
        for (String taken : new String[]{"武侠", "言情"}) {
            screen.findViewById(R.id.activity_btn_book_group_modify_group).performClick();
            choose("修改分组名称");
            type(taken);
            assertEquals("该分组已经存在", ShadowToast.getTextOfLatestToast());
        }
        cover(screen.activityBookGroupListResultRecyclerview, 0).performLongClick();
        screen.activityBtnBookGroupMoveSelectedBook.performClick();
        choose("新建分组");
        type("言情");
        // This toast carries its own TextView, so its text is read from that view.
        TextView styled = (TextView) ShadowToast.getLatestToast().getView();
        assertEquals("该分组已经存在", styled.getText().toString());
        assertEquals(2, DataSupport.where().count(DBGroupEntry.class));

        screen.findViewById(R.id.activity_btn_book_group_modify_group).performClick();
        choose("删除分组");
        // Deleting the group ends the screen and puts 1001 back on the shelf as a single.
        press(DialogAction.POSITIVE);
        assertTrue(screen.isFinishing());
        assertEquals(Arrays.asList("青云剑客"), cells(shelf(openHome()).recyclerView));
    }
}
