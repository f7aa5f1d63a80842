/*
 * Handles the name typed into the new-group dialog. A name already used by a stored group is
 * rejected. Otherwise it saves a new group row, points every selected book at it with a raw SQL
 * update, reloads the list and leaves select mode.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.content.ContentValues;

import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.data.db.entry.DBGroupEntry;
import com.book.search.goodsearchbook.utils.ToastUtils;

import org.litepal.LitePal;
import org.litepal.crud.DataSupport;

class CreateGroupInputListener implements com.afollestad.materialdialogs.MaterialDialog.InputCallback {
  final GroupOptionListener parent;
  CreateGroupInputListener(GroupOptionListener parent){
    this.parent = parent;
  }
  @Override
  public void onInput(com.afollestad.materialdialogs.MaterialDialog dialog, CharSequence input) {
    // Exact name match through a parameterised query. A duplicate only shows a toast, and nothing
    // is written.
    if(DataSupport.isExist(DBGroupEntry.class,"groupName = ?",input.toString())){
      ToastUtils.showStyledToast(parent.activity.getBaseContext(),"该分组已经存在");
    }else {
      DBGroupEntry group = new DBGroupEntry();
      group.setGroupName(input.toString());
      // The id is read only after save succeeds, since it is assigned on insert. If save fails, no
      // book is moved and the selection stays active.
      if (group.save()) {
        ContentValues values = new ContentValues();
        values.put("dbgroupentry_id", group.getId());
        // Each update matches by bookid and its row count is only logged. A book that matches no
        // row is skipped without stopping the loop.
        for (DBBookEntry entry : parent.activity.selectedBooks) {
          com.orhanobut.logger.Logger.d(
              LitePal.getDatabase().update("dbbookentry", values,
                  "bookid = ?",
                  new String[] { entry.getBookId() }) > 0 ? "更新成功" : "更新失败");
        }
        parent.activity.loadGroupBooks();
        parent.activity.endSelected();
      }
    }
  }
}
