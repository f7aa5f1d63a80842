package com.book.search.goodsearchbook.bookshelf;

import android.view.View;

import com.book.search.goodsearchbook.R;

/**
 * Menu for the open group: position 0 renames it, position 1 asks before deleting it; other
 * positions are ignored.
 */
class GroupActionListener implements com.afollestad.materialdialogs.MaterialDialog.ListCallback {
  final BookGroupActivity activity;
  GroupActionListener(BookGroupActivity activity){
    this.activity=activity;
  }
  @Override public void onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View itemView, int position, CharSequence text) {
    if(position==0){
      new com.afollestad.materialdialogs.MaterialDialog.Builder(activity)
          .a("新的分组名称")
          .h(R.color.color_book_title).j(1)
          .input("请输入新分组名称", "", new RenameGroupInputListener(this)).i(R.color.color_book_brief).d("取消")
          .c();
    }else if(position==1){
      // Deletion asks first because the group's books are moved back to the shelf.
      new com.afollestad.materialdialogs.MaterialDialog.Builder(activity).a("提示").c("确定")
          .h(R.color.color_book_title).d("取消")
          .i( R.color.color_book_brief).b("分组删除后,分组里面的书籍将自动移动到书架,确认要删除分组?")
          .b(new CancelDeleteGroupListener(this))
          .a(new DeleteGroupConfirmListener(this)).c();
    }
  }

}
