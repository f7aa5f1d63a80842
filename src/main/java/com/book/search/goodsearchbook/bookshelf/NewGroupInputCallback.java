/*
 * Creates a group from the name typed in the new-group dialog and moves the selected books into
 * it. A name that already exists only shows a toast, and a failed save changes nothing, so in both
 * cases the selection stays active.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.content.ContentValues;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.orhanobut.logger.Logger;
import com.book.search.goodsearchbook.HomeActivity;
import com.book.search.goodsearchbook.data.bean.ShelfBookBean;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.data.db.entry.DBGroupEntry;

import org.litepal.LitePal;
import org.litepal.crud.DataSupport;

class NewGroupInputCallback implements MaterialDialog.InputCallback {
    final GroupSelectCallback parent;

    NewGroupInputCallback(GroupSelectCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onInput(MaterialDialog dialog, CharSequence input) {
        // Exact match on the stored group name.
        if(DataSupport.isExist(DBGroupEntry.class, "groupName = ?", input.toString())) {
            Toast.makeText(parent.fragment.getContext(),"该分组已经存在",Toast.LENGTH_SHORT).show();
        }else {
            DBGroupEntry createGroup = new DBGroupEntry();
            createGroup.setGroupName(input.toString());
            final boolean success = createGroup.save();
            if (success) {
                ContentValues values = new ContentValues();
                // The id is read after save, so it is the one just assigned to the new row.
                values.put("dbgroupentry_id", createGroup.getId());
                for (ShelfBookBean bean : parent.fragment.adapter.getSelectedBeans()) {

                    for (DBBookEntry book : bean.getDatas()) {
                        // Same direct group-id update as GroupSelectCallback, one row per book id.
                        int number = LitePal.getDatabase().update("dbbookentry", values, "bookid = ?",
                                new String[]{book.getBookId()});
                        Logger.d(number > 0 ? "更新成功" : "更新失败");
                    }
                }
                // Reloads so the new group appears, then leaves selection mode and hides the bar.
                parent.fragment.loadBooks();
                parent.fragment.clearSelection();
                ((HomeActivity) parent.fragment.getActivity()).hideSelectionBar();
            }
        }

    }
}
