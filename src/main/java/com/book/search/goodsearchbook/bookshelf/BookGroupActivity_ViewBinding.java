/*
 * Connects BookGroupActivity's view fields and click methods to views found under a source view.
 * The constructor looks up each required id, casts it where a typed field needs it, and attaches
 * one click listener object per clickable view, holding this binding and the activity. It keeps
 * each clicked view, so unbind can detach those listeners, null the activity's view fields and
 * drop the target; a second unbind throws.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;

public class BookGroupActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null serves as the marker that bindings are already cleared.
   */
  private BookGroupActivity target;

  /**
   * These five view references exist only so unbind can remove the click listeners it set.
   */
  private View deleteBookView;

  private View moveBookView;

  private View doneSelectedView;

  private View modifyGroupView;

  private View backView;

  @UiThread
  public BookGroupActivity_ViewBinding(final BookGroupActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this lookup throw; the quoted text only names
    // the field in that error.
    target.activityBookGroupListTitle = Utils.findRequiredViewAsType(source, R.id.activity_book_group_list_title, "field 'activityBookGroupListTitle'", TextView.class);
    target.activityBookGroupListResultRecyclerview = Utils.findRequiredViewAsType(source, R.id.activity_book_group_list_result_recyclerview, "field 'activityBookGroupListResultRecyclerview'", RecyclerView.class);
    // The delete button is both a field and a click target, so it is found once, cast for the
    // field, and the same View gets the listener.
    view = Utils.findRequiredView(source, R.id.activity_btn_book_group_delete_selected_book, "field 'activityBtnBookGroupDeleteSelectedBook' and method 'onDeleteBook'");
    target.activityBtnBookGroupDeleteSelectedBook = Utils.castView(view, R.id.activity_btn_book_group_delete_selected_book, "field 'activityBtnBookGroupDeleteSelectedBook'", Button.class);
    deleteBookView = view;
    view.setOnClickListener(new DeleteBookClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.activity_btn_book_group_move_selected_book, "field 'activityBtnBookGroupMoveSelectedBook' and method 'onMoveBook'");
    target.activityBtnBookGroupMoveSelectedBook = Utils.castView(view, R.id.activity_btn_book_group_move_selected_book, "field 'activityBtnBookGroupMoveSelectedBook'", Button.class);
    moveBookView = view;
    view.setOnClickListener(new MoveBookClickListener(this,target));
    target.activityGroupListBottomHandleView = Utils.findRequiredViewAsType(source, R.id.activity_group_list_bottom_handle_view, "field 'activityGroupListBottomHandleView'", LinearLayout.class);
    // The done, modify and back views are bound only to methods, so no field is assigned and no
    // cast is needed.
    view = Utils.findRequiredView(source, R.id.activity_btn_book_group_done_selected_book, "method 'endSelected'");
    doneSelectedView = view;
    view.setOnClickListener(new EndSelectionButtonListener(this,target));
    view = Utils.findRequiredView(source, R.id.activity_btn_book_group_modify_group, "method 'onModifyGroup'");
    modifyGroupView = view;
    view.setOnClickListener(new ModifyGroupClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.activity_book_group_list_back_imv, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new ViewClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BookGroupActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind fail before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityBookGroupListTitle = null;
    target.activityBookGroupListResultRecyclerview = null;
    target.activityBtnBookGroupDeleteSelectedBook = null;
    target.activityBtnBookGroupMoveSelectedBook = null;
    target.activityGroupListBottomHandleView = null;

    // Listeners are removed so the views no longer hold this binding or the activity through them.
    deleteBookView.setOnClickListener(null);
    deleteBookView = null;
    moveBookView.setOnClickListener(null);
    moveBookView = null;
    doneSelectedView.setOnClickListener(null);
    doneSelectedView = null;
    modifyGroupView.setOnClickListener(null);
    modifyGroupView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
