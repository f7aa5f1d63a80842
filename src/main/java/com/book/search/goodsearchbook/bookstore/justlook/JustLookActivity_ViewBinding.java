/*
 * Connects a JustLookActivity to its inflated views, as ButterKnife.bind(this) in onCreate
 * expects. The constructor fills each view field of the activity by id and attaches debounced
 * click listeners to four views: the back image, the switch button, and the boy and girl book
 * areas, each forwarding to the matching activity method. unbind clears the fields and removes
 * those listeners, and it may be called only once.
 */
package com.book.search.goodsearchbook.bookstore.justlook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;

public class JustLookActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also makes it the marker that the bindings are already cleared.
   */
  private JustLookActivity target;

  /**
   * These four views are kept only so that unbind can detach their click listeners.
   */
  private View backView;

  private View switchView;

  private View boyBookView;

  private View girlBookView;

  @UiThread
  public JustLookActivity_ViewBinding(final JustLookActivity target, View source) {
    this.target = target;

    View view;
    // A view with both a field and a click method is fetched untyped once, so the same View gets
    // the listener and is cast for the field. A missing id or a wrong type throws an
    // IllegalStateException that names the field.
    view = Utils.findRequiredView(source, R.id.activity_bookautochaege_back_imv, "field 'activityBookautochaegeBackImv' and method 'onBackClick'");
    target.activityBookautochaegeBackImv = Utils.castView(view, R.id.activity_bookautochaege_back_imv, "field 'activityBookautochaegeBackImv'", ImageView.class);
    backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    // Field-only views are looked up and cast in one call.
    target.activityJustlookTitle = Utils.findRequiredViewAsType(source, R.id.activity_justlook_title, "field 'activityJustlookTitle'", TextView.class);
    target.activityJustlookAppbar = Utils.findRequiredViewAsType(source, R.id.activity_justlook_appbar, "field 'activityJustlookAppbar'", AppBarLayout.class);
    target.justlookBoyBookImg = Utils.findRequiredViewAsType(source, R.id.justlook_boy_book_img, "field 'justlookBoyBookImg'", ImageView.class);
    target.justlookGirlBookImg = Utils.findRequiredViewAsType(source, R.id.justlook_girl_book_img, "field 'justlookGirlBookImg'", ImageView.class);
    target.justlookRecyclerview = Utils.findRequiredViewAsType(source, R.id.justlook_recyclerview, "field 'justlookRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.justlook_switchbtn, "field 'justlookSwitchbtn' and method 'btnSwitch'");
    target.justlookSwitchbtn = Utils.castView(view, R.id.justlook_switchbtn, "field 'justlookSwitchbtn'", Button.class);
    switchView = view;
    view.setOnClickListener(new SwitchClickListener(this, target));
    target.ivShadow = Utils.findRequiredViewAsType(source, R.id.iv_shadow, "field 'ivShadow'", ImageView.class);
    target.boyauthor = Utils.findRequiredViewAsType(source, R.id.boyauthor, "field 'boyauthor'", TextView.class);
    target.girlauthor = Utils.findRequiredViewAsType(source, R.id.girlauthor, "field 'girlauthor'", TextView.class);
    target.boybrief = Utils.findRequiredViewAsType(source, R.id.boybrief, "field 'boybrief'", TextView.class);
    target.girlbrief = Utils.findRequiredViewAsType(source, R.id.girlbrief, "field 'girlbrief'", TextView.class);
    // boybook and girlbook have no field on the activity and get only a listener; both route to
    // onClickView, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.boybook, "method 'onClickView'");
    boyBookView = view;
    view.setOnClickListener(new BoyBookClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.girlbook, "method 'onClickView'");
    girlBookView = view;
    view.setOnClickListener(new GirlBookClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    JustLookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind fails at the check above instead of running
    // again.
    this.target = null;

    target.activityBookautochaegeBackImv = null;
    target.activityJustlookTitle = null;
    target.activityJustlookAppbar = null;
    target.justlookBoyBookImg = null;
    target.justlookGirlBookImg = null;
    target.justlookRecyclerview = null;
    target.justlookSwitchbtn = null;
    target.ivShadow = null;
    target.boyauthor = null;
    target.girlauthor = null;
    target.boybrief = null;
    target.girlbrief = null;

    // Removing the listeners drops the views' references to the listener objects, which hold the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    boyBookView.setOnClickListener(null);
    boyBookView = null;
    girlBookView.setOnClickListener(null);
    girlBookView = null;
  }
}
