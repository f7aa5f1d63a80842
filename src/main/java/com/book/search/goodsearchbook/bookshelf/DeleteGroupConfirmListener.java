/*
 * Confirm handler for deleting the current group. It first detaches every book the adapter shows
 * from the group and saves each one, then deletes the group row. Success closes the activity;
 * failure reloads the list and ends selection.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.support.annotation.NonNull;

import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.data.db.entry.DBGroupEntry;

import org.litepal.crud.DataSupport;

class DeleteGroupConfirmListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
  final GroupActionListener parent;
  DeleteGroupConfirmListener(GroupActionListener parent){
    this.parent = parent;
  }
  @Override
  public void onClick (@NonNull com.afollestad.materialdialogs.MaterialDialog dialog,
      @NonNull com.afollestad.materialdialogs.DialogAction action){
    // move the group's books back to the shelf before deleting the group
    for (DBBookEntry entry : (java.util.List<DBBookEntry>) parent.activity.adapter.getData()) {
      entry.setGroup(null);
      // saveOrUpdate matches by bookid, so the existing row is updated rather than a new one
      // inserted.
      com.orhanobut.logger.Logger.d(entry.saveOrUpdate("bookid = ?",entry.getBookId())?"移动至书架成功":"移动至书架失败");
    }
    // delete returns the number of rows removed. A result of 0 means the group id matched nothing,
    // and in that case the screen stays open.
    if(DataSupport.delete(DBGroupEntry.class,parent.activity.groupId)>0){
      com.orhanobut.logger.Logger.d("删除分组成功..");
      parent.activity.finish();
    }else{
      parent.activity.loadGroupBooks();
      parent.activity.endSelected();
    }

  }
}
