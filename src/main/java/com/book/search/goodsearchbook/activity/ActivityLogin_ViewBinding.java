/*
 * Binds ActivityLogin's fields to views in its layout and routes clicks to its handler methods;
 * ButterKnife.bind in ActivityLogin.onCreate creates it from the activity's window. The
 * constructor looks up each required view, stores it in the target's field where there is one, and
 * keeps each clickable view in its own field so unbind can remove its listener. unbind reverses
 * all of this and may be called only once.
 */
package com.book.search.goodsearchbook.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;

public class ActivityLogin_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind checks this and throws.
   */
  private ActivityLogin target;

  /**
   * Each view field here holds one clickable view so unbind can clear its listener.
   */
  private View view2131624385;

  private View view2131624377;

  private View view2131624392;

  private View view2131624382;

  private View view2131624391;

  private View view2131624383;

  private View view2131624390;

  private View view2131624374;

  @UiThread
  public ActivityLogin_ViewBinding(final ActivityLogin target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.activity_userlogin_back_imv, "field 'activityUserloginBackImv' and method 'onLoginBack'");
    // castView throws if the view is not an ImageView.
    target.activityUserloginBackImv = Utils.castView(view, R.id.activity_userlogin_back_imv, "field 'activityUserloginBackImv'", ImageView.class);
    view2131624374 = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a fast double
    // tap calls onLoginBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_login, "field 'loginBtnLogin' and method 'onLogin'");
    target.loginBtnLogin = Utils.castView(view, R.id.login_btn_login, "field 'loginBtnLogin'", Button.class);
    view2131624377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    // These views get no click handler, so only the field is set.
    target.loginEdtPhonenum = Utils.findRequiredViewAsType(source, R.id.login_edt_phonenum, "field 'loginEdtPhonenum'", EditText.class);
    target.loginEdtCode = Utils.findRequiredViewAsType(source, R.id.login_edt_code, "field 'loginEdtCode'", EditText.class);
    target.loginAvlodingView = Utils.findRequiredViewAsType(source, R.id.login_avloding_view, "field 'loginAvlodingView'", LinearLayout.class);
    target.quickLoginRoot_rl = Utils.findRequiredViewAsType(source, R.id.rl_user_login_quick_root, "field 'quickLoginRoot_rl'", RelativeLayout.class);
    target.phoneLoginRoot_rl = Utils.findRequiredViewAsType(source, R.id.rl_user_login_phone_root, "field 'phoneLoginRoot_rl'", RelativeLayout.class);
    // This view has no field in the activity; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.tv_user_login_quick_switch, "method 'onPhoneLogin'");
    view2131624392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneLogin();
      }
    });
    // Two views call onWechatLogin, the main button and the quick-login entry; the QQ pair below
    // works the same way.
    view = Utils.findRequiredView(source, R.id.login_wechat_login, "method 'onWechatLogin'");
    view2131624382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWechatLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_login_quick_wx, "method 'onWechatLogin'");
    view2131624391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWechatLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq_login, "method 'onQQLogin'");
    view2131624383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQQLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_login_quick_qq, "method 'onQQLogin'");
    view2131624390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQQLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_btn_register, "method 'onLoginRegister'");
    view2131624385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginRegister();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityLogin target = this.target;
    // Fails when the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call hits the check above.
    this.target = null;

    // Dropping the fields lets the views be collected while the activity object lives on.
    target.activityUserloginBackImv = null;
    target.loginBtnLogin = null;
    target.loginEdtPhonenum = null;
    target.loginEdtCode = null;
    target.loginAvlodingView = null;
    target.quickLoginRoot_rl = null;
    target.phoneLoginRoot_rl = null;

    // Listeners are removed as well as the references, so no view keeps calling into the activity.
    view2131624374.setOnClickListener(null);
    view2131624374 = null;
    view2131624377.setOnClickListener(null);
    view2131624377 = null;
    view2131624392.setOnClickListener(null);
    view2131624392 = null;
    view2131624382.setOnClickListener(null);
    view2131624382 = null;
    view2131624391.setOnClickListener(null);
    view2131624391 = null;
    view2131624383.setOnClickListener(null);
    view2131624383 = null;
    view2131624390.setOnClickListener(null);
    view2131624390 = null;
    view2131624385.setOnClickListener(null);
    view2131624385 = null;
  }
}
