package com.book.search.goodsearchbook.bookshelf;

import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.data.db.entry.DBGroupEntry;
import com.book.search.goodsearchbook.detail.ReaderActivity;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The group screen's job: read a book of the group, select and move one out, rename the group. */
public class BookGroupJobsTest extends ShelfTestBase {

    static BookGroupActivity openGroup(DBGroupEntry group) {
        Intent intent = new Intent().putExtra("groupid", (int) group.getId());
        BookGroupActivity screen = Robolectric.buildActivity(BookGroupActivity.class, intent).setup().get();
        settle();
        return screen;
    }

    static long groupOf(String bookid) {
        android.database.Cursor c = org.litepal.LitePal.getDatabase().rawQuery(
                "select dbgroupentry_id from dbbookentry where bookid = ?", new String[]{bookid});
        c.moveToFirst();
        long id = c.getLong(0);
        c.close();
        return id;
    }

    @Test
    public void readsSelectsMovesOutAndRenames() throws Exception {
        DBGroupEntry group = group("武侠");
        DBBookEntry first = shelve("1001", 200, group);
        first.setBooknowstatus(1);
        first.save();
        shelve("1002", 100, group);
        BookGroupActivity screen = openGroup(group);
        assertEquals("武侠", screen.activityBookGroupListTitle.getText().toString());
        assertEquals(2, screen.adapter.getData().size());

        cover(screen.activityBookGroupListResultRecyclerview, 0).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1001", started.getStringExtra("bookid"));
        assertEquals(0, DataSupport.where("bookid = ?", "1001").findFirst(DBBookEntry.class).getBooknowstatus());

        cover(screen.activityBookGroupListResultRecyclerview, 1).performLongClick();
        settle();
        assertEquals(View.VISIBLE, screen.activityGroupListBottomHandleView.getVisibility());
        screen.activityBtnBookGroupMoveSelectedBook.performClick();
        choose("移动至书架");
        press(DialogAction.POSITIVE);
        assertEquals(0, groupOf("1002"));
        assertEquals(1, screen.adapter.getData().size());
        assertFalse(screen.adapter.selectMode);

        screen.findViewById(R.id.activity_btn_book_group_modify_group).performClick();
        choose("修改分组名称");
        type("江湖");
        assertEquals("江湖", screen.activityBookGroupListTitle.getText().toString());
        assertEquals("江湖", DataSupport.find(DBGroupEntry.class, group.getId()).getGroupName());
    }
}
