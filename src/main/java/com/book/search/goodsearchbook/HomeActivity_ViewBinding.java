/*
 * Looks up HomeActivity's pager, tab bar and selection bar, plus the bar's move and delete
 * buttons, in a root view and stores them in the activity's fields. It attaches one click listener
 * to each selection button, and each listener class gets this binding and the activity. unbind
 * undoes both steps: it nulls the fields, detaches the listeners and may run only once.
 */
package com.book.search.goodsearchbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Wires the views and the selection bar's click handlers of HomeActivity.
 */
public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;

    private View viewMove;
    private View viewDelete;
    private View viewDone;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target) {
        // The one-argument form searches the whole window, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. The quoted text names the field in that error.
        target.homeViewPager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'homeViewPager'", ViewPager.class);
        target.homeTabNagvitation = Utils.findRequiredViewAsType(source, R.id.home_tab_nagvitation, "field 'homeTabNagvitation'", TabLayout.class);
        target.homeBottomHandleView = Utils.findRequiredViewAsType(source, R.id.home_bottom_handle_view, "field 'homeBottomHandleView'", LinearLayout.class);
        // Move and delete are found once as plain views and then cast, because the same view needs
        // both a field and a listener.
        view = Utils.findRequiredView(source, R.id.home_btn_move_selected_book, "field 'homeBtnMoveSelectedBook' and method 'onMoveSelectedBook'");
        target.homeBtnMoveSelectedBook = Utils.castView(view, R.id.home_btn_move_selected_book, "field 'homeBtnMoveSelectedBook'", Button.class);
        viewMove = view;
        view.setOnClickListener(new HomeMoveClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.home_btn_delete_selected_book, "field 'homeBtnDeleteSelectedBook' and method 'onDeleteSelectedBook'");
        target.homeBtnDeleteSelectedBook = Utils.castView(view, R.id.home_btn_delete_selected_book, "field 'homeBtnDeleteSelectedBook'", Button.class);
        viewDelete = view;
        view.setOnClickListener(new HomeDeleteClickListener(this, target));
        // The done button is looked up only to attach its listener; the activity keeps no field
        // for it.
        view = Utils.findRequiredView(source, R.id.home_btn_done_selected_book, "method 'onDoneSelectedBook'");
        viewDone = view;
        view.setOnClickListener(new HomeDoneClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeActivity target = this.target;
        // A second unbind throws, since target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeViewPager = null;
        target.homeTabNagvitation = null;
        target.homeBottomHandleView = null;
        target.homeBtnMoveSelectedBook = null;
        target.homeBtnDeleteSelectedBook = null;

        // The views are kept in this binding so their listeners can be removed here; otherwise the
        // listeners would still hold the activity after unbind.
        viewMove.setOnClickListener(null);
        viewMove = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewDone.setOnClickListener(null);
        viewDone = null;
    }
}
