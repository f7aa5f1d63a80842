/*
 * Drives the group screen through a user's actions and checks both its views and the LitePal rows
 * behind them. Books are shelved into groups with the ShelfTestBase helpers, and the screen opens
 * from a tap on the group's shelf cell. choose, press and type answer the dialogs, each settling
 * the main looper so the next assertion sees the outcome. groupOf reads a book's group column with
 * raw SQL.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.data.db.entry.DBGroupEntry;
import com.book.search.goodsearchbook.detail.ReaderActivity;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the group screen: read a book of the group, select books, move them out, delete one, rename the group. */
public class BookGroupTest extends ShelfTestBase {

    /**
     * A book taken out of every group reads back as 0 here. The result of moveToFirst is not
     * checked, so for an unknown bookid getLong throws on the empty cursor.
     */
    static long groupOf(String bookid) {
        android.database.Cursor c = org.litepal.LitePal.getDatabase().rawQuery(
                "select dbgroupentry_id from dbbookentry where bookid = ?", new String[]{bookid});
        c.moveToFirst();
        long id = c.getLong(0);
        c.close();
        return id;
    }

    /**
     * Later steps pick cells by their position in the list as the earlier steps left it, so the
     * steps only work in this order.
     */
    @Test
    public void readsSelectsMovesOutAndRenames() throws Exception {
        DBGroupEntry other = group("言情");
        DBGroupEntry group = group("武侠");
        // Time 200 makes 1001 cell 0, ahead of the books at 100. Status 1 lets the tap below be
        // seen resetting it to 0.
        DBBookEntry first = shelve("1001", 200, group);
        first.setBooknowstatus(1);
        first.save();
        for (String id : new String[]{"1002", "1003", "1004"}) {
            shelve(id, 100, group);
        }
        BookGroupActivity screen = openGroup("武侠");
        assertEquals("武侠", screen.activityBookGroupListTitle.getText().toString());
        assertEquals(4, screen.adapter.getData().size());

        cover(screen.activityBookGroupListResultRecyclerview, 0).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1001", started.getStringExtra("bookid"));
        assertEquals(0, DataSupport.where("bookid = ?", "1001").findFirst(DBBookEntry.class).getBooknowstatus());

        // The long press selects cell 1 and the tap on the same cell deselects it. That leaves
        // nothing selected and the delete button at 0.5.
        cover(screen.activityBookGroupListResultRecyclerview, 1).performLongClick();
        settle();
        assertEquals(View.VISIBLE, screen.activityGroupListBottomHandleView.getVisibility());
        cover(screen.activityBookGroupListResultRecyclerview, 1).performClick();
        assertEquals(0.5f, screen.activityBtnBookGroupDeleteSelectedBook.getAlpha(), 0);
        screen.activityBtnBookGroupDeleteSelectedBook.performClick();
        press(DialogAction.POSITIVE); // nothing selected: nothing goes
        assertEquals(4, screen.adapter.getData().size());

        cover(screen.activityBookGroupListResultRecyclerview, 1).performLongClick();
        screen.activityBtnBookGroupMoveSelectedBook.performClick();
        choose("移动至书架");
        press(DialogAction.POSITIVE);
        assertEquals(0, groupOf("1002"));
        assertEquals(3, screen.adapter.getData().size());
        assertFalse(screen.adapter.selectMode);

        // Each move shrinks the list, so cell 1 is 1003 here and 1004 at the next long press. An
        // existing group is picked directly, while 新建分组 asks for a name first.
        cover(screen.activityBookGroupListResultRecyclerview, 1).performLongClick();
        screen.activityBtnBookGroupMoveSelectedBook.performClick();
        choose("言情");
        assertEquals(other.getId(), groupOf("1003"));
        cover(screen.activityBookGroupListResultRecyclerview, 1).performLongClick();
        screen.activityBtnBookGroupMoveSelectedBook.performClick();
        choose("新建分组");
        type("科幻");
        assertEquals(DataSupport.where("groupname = ?", "科幻").findFirst(DBGroupEntry.class).getId(), groupOf("1004"));
        // Only 1001 is left. Confirming the delete removes its row, not just its place in the
        // group.
        cover(screen.activityBookGroupListResultRecyclerview, 0).performLongClick();
        screen.activityBtnBookGroupDeleteSelectedBook.performClick();
        press(DialogAction.POSITIVE);
        assertEquals(0, DataSupport.where("bookid = ?", "1001").count(DBBookEntry.class));
        assertEquals(0, screen.adapter.getData().size());

        screen.findViewById(R.id.activity_btn_book_group_modify_group).performClick();
        choose("修改分组名称");
        type("江湖");
        assertEquals("江湖", screen.activityBookGroupListTitle.getText().toString());
        assertEquals("江湖", DataSupport.find(DBGroupEntry.class, group.getId()).getGroupName());
    }

    /**
     * Native graphics make draw paint real pixels, which the ARGB_8888 getPixel check needs in
     * order to match colorAccent.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cellShowsItsPlaceholderCover() throws Exception {
        DBGroupEntry group = group("武侠");
        shelve("1001", 0, group);
        View cover = cover(openGroup("武侠").activityBookGroupListResultRecyclerview, 0);
        Bitmap drawn = Bitmap.createBitmap(cover.getWidth(), cover.getHeight(), Bitmap.Config.ARGB_8888);
        cover.draw(new Canvas(drawn));
        assertEquals(ContextCompat.getColor(app, R.color.colorAccent), drawn.getPixel(cover.getWidth() / 2, cover.getHeight() / 4));
    }
}
