/*
 * Applies a new name to the current group. A name already held by any group is refused with a
 * toast. Otherwise the activity's group object is renamed and written by groupId, and the views,
 * book list and selection state are refreshed only when the write reports a changed row.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.widget.Toast;

import com.book.search.goodsearchbook.data.db.entry.DBGroupEntry;

import org.litepal.crud.DataSupport;

class RenameGroupInputListener implements com.afollestad.materialdialogs.MaterialDialog.InputCallback {
  final GroupActionListener parent;
  RenameGroupInputListener(GroupActionListener parent){
    this.parent = parent;
  }

  @Override public void onInput(com.afollestad.materialdialogs.MaterialDialog dialog, CharSequence input) {
    if(DataSupport.isExist(DBGroupEntry.class,"groupName = ?",input.toString())){
      Toast.makeText(parent.activity.getBaseContext(),"该分组已经存在",Toast.LENGTH_SHORT).show();
    }else {
      parent.activity.group.setGroupName(input.toString());
      parent.activity.group.update(parent.activity.groupId);
      if(parent.activity.group.update(parent.activity.groupId)>0){
        parent.activity.initViews();
        parent.activity.loadGroupBooks();
        parent.activity.endSelected();
      }
    }
  }
}
