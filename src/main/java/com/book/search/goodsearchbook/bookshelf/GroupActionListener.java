/*
 * Handles the group screen's action list. Item 0 opens a text-input dialog whose answer goes to
 * RenameGroupInputListener. Item 1 opens a delete confirmation wired to DeleteGroupConfirmListener
 * and CancelDeleteGroupListener. Both child listeners reach the activity through this listener's
 * activity field.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.text.InputType;
import android.view.View;

import com.book.search.goodsearchbook.R;

class GroupActionListener implements com.afollestad.materialdialogs.MaterialDialog.ListCallback {
  final BookGroupActivity activity;
  GroupActionListener(BookGroupActivity activity){
    this.activity=activity;
  }
  @Override public void onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View itemView, int position, CharSequence text) {
    // Any position other than 0 or 1 falls through with no action.
    if(position==0){
      new com.afollestad.materialdialogs.MaterialDialog.Builder(activity)
          .title("新的分组名称")
          .positiveColorRes(R.color.color_book_title).inputType(InputType.TYPE_CLASS_TEXT)
          .input("请输入新分组名称", "", new RenameGroupInputListener(this)).negativeColorRes(R.color.color_book_brief).negativeText("取消")
          .show();
    }else if(position==1){
      new com.afollestad.materialdialogs.MaterialDialog.Builder(activity).title("提示").positiveText("确定")
          .positiveColorRes(R.color.color_book_title).negativeText("取消")
          .negativeColorRes( R.color.color_book_brief).content("分组删除后,分组里面的书籍将自动移动到书架,确认要删除分组?")
          .onNegative(new CancelDeleteGroupListener(this))
          .onPositive(new DeleteGroupConfirmListener(this)).show();
    }
  }

}
