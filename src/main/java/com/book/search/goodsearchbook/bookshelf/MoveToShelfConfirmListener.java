/*
 * Confirm handler for moving the selected books out of their group. It writes group id 0 to each
 * book's row by bookid, logs each result, then reloads the group's books and leaves select mode.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;

import org.litepal.LitePal;

class MoveToShelfConfirmListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
  final GroupOptionListener parent;
  MoveToShelfConfirmListener(GroupOptionListener parent){
    this.parent = parent;
  }
  @Override
  public void onClick (@NonNull com.afollestad.materialdialogs.MaterialDialog dialog,
      @NonNull com.afollestad.materialdialogs.DialogAction action){
    // group id 0 puts the books back on the shelf
    ContentValues values=new ContentValues();
    values.put("dbgroupentry_id",0);
    for (DBBookEntry entry: parent.activity.selectedBooks){
      com.orhanobut.logger.Logger.d(LitePal.getDatabase().update("dbbookentry",values,"bookid = ?",
          new String[]{entry.getBookId()})>0?"更新成功":"更新失败");
    }
    // The reload runs only after all updates, so the list reflects the new group ids before the
    // selection is cleared.
    parent.activity.loadGroupBooks();
    parent.activity.endSelected();
  }

}
