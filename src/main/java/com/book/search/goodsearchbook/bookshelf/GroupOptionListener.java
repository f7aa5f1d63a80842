/*
 * Handles the move-target list shown for the selected books. Item 0 creates a new group through
 * CreateGroupInputListener. Item 1 asks to move the books back to the shelf via
 * MoveToShelfConfirmListener. Any later item names an existing group from groups. Both child
 * listeners reach the activity and its selectedBooks through this object.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.content.ContentValues;
import android.text.InputType;
import android.view.View;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.data.db.entry.DBGroupEntry;

import java.util.List;

import org.litepal.LitePal;

class GroupOptionListener implements com.afollestad.materialdialogs.MaterialDialog.ListCallback {
  final BookGroupActivity activity;
  final List groups;
  GroupOptionListener(BookGroupActivity activity,List groups){
    this.activity=activity;
    this.groups = groups;
  }
  @Override
  public void onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View itemView, int position, CharSequence text) {
if(position==0){
  new com.afollestad.materialdialogs.MaterialDialog.Builder(activity)
      .title("新建分组")
      .positiveColorRes(R.color.color_book_title).inputType(InputType.TYPE_CLASS_TEXT)
      .input("请输入分组名称", "", new CreateGroupInputListener(this)).negativeColorRes(R.color.color_book_brief).negativeText("取消")
      .show();
}else if(position==1){
  new com.afollestad.materialdialogs.MaterialDialog.Builder(activity).title("提示").positiveText("确定")
      .positiveColorRes(R.color.color_book_title).negativeText("取消")
      .negativeColorRes( R.color.color_book_brief).content("确定要从该分组移动到书架?")
      .onNegative(new CancelMoveListener(this))
      .onPositive(new MoveToShelfConfirmListener(this)).show();
}else{
  // the first two items are fixed actions, the rest are the groups
  ContentValues values = new ContentValues();
  // The index is offset by the two fixed items; for example, position 3 picks groups.get(1). So
  // groups must hold entries in the same order as the dialog items after the first two.
  values.put("dbgroupentry_id", ((DBGroupEntry) groups.get(position - 2)).getId());
  // Each selected book is reassigned by bookid with a raw update. A failed row is only logged;
  // afterwards the list reloads and select mode ends.
  for (DBBookEntry entry : activity.selectedBooks) {
    com.orhanobut.logger.Logger.d(LitePal.getDatabase().update("dbbookentry",
        values,"bookid = ?",new String[]{entry.getBookId()})>0?"更新成功":"更新失败");
  }
  activity.loadGroupBooks();
  activity.endSelected();
}
  }
}
