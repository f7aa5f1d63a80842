/*
 * Handles a pick in the move-to-group list: the first item opens a name-input dialog for a new
 * group, and any other item moves every selected book into the chosen existing group by writing
 * its group id straight into the book table, then reloads the shelf and ends selection.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.content.ContentValues;
import android.text.InputType;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.orhanobut.logger.Logger;
import com.book.search.goodsearchbook.HomeActivity;
import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.data.bean.ShelfBookBean;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.data.db.entry.DBGroupEntry;

import java.util.List;

import org.litepal.LitePal;

class GroupSelectCallback implements MaterialDialog.ListCallback {
    final BookShelfFragment fragment;
    final List groups;

    GroupSelectCallback(BookShelfFragment fragment, List groups) {
        this.fragment = fragment;
        this.groups = groups;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        // Index 0 is the new-group entry that showMoveGroupDialog puts first.
        if (which == 0) {
            new MaterialDialog.Builder(fragment.getActivity()).title("新建分组").positiveColorRes(R.color.color_book_title)
                    .inputType(InputType.TYPE_CLASS_TEXT)
                    .input("请输入分组名称",
                            "", new NewGroupInputCallback(this))
                    .negativeColorRes(R.color.color_book_brief)
                    .negativeText("取消").show();
        } else {
            ContentValues values = new ContentValues();
            // which is shifted by one because of that entry, so which 1 maps to groups.get(0).
            values.put("dbgroupentry_id", ((DBGroupEntry) groups.get(which - 1)).getId());
            for (ShelfBookBean bean : fragment.adapter.getSelectedBeans()) {
                for (DBBookEntry entry : bean.getDatas()) {
                    // Raw SQL update keyed by book id; a count of 0 means no row matched, and that
                    // is only logged.
                    int number = LitePal.getDatabase().update("dbbookentry", values, "bookid = ?",
                            new String[]{entry.getBookId()});
                    Logger.d(number > 0 ? "更新成功" : "更新失败");
                }
            }
            fragment.loadBooks();
            fragment.clearSelection();
            ((HomeActivity) fragment.getActivity()).hideSelectionBar();
        }
    }
}
