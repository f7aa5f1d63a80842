/*
 * Connects an ActivityRegister to the views under a root view, and later disconnects it. The
 * constructor looks up each required id under source and stores the typed view in the matching
 * target field. It also attaches listeners to the back image and the register button. The Utils
 * lookups throw when an id is missing or has the wrong type, and the quoted description names the
 * field or method in that error. unbind reverses all of this once; a second call throws.
 */
package com.book.search.goodsearchbook.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class ActivityRegister_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value is how unbind detects that the
   * bindings were already cleared.
   */
  private ActivityRegister target;

  /**
   * Kept only so that unbind can remove the back image's click listener. registerView below does
   * the same for the register button.
   */
  private View backView;

  private View registerView;

  @UiThread
  public ActivityRegister_ViewBinding(ActivityRegister target, View source) {
    this.target = target;

    View view;
    // The back image is both a field and a click target. It is looked up once as a plain View,
    // cast for the field, and the same object receives the listener.
    view = Utils.findRequiredView(source, R.id.activity_register_back_imv, "field 'activityRegisterBackImv' and method 'onRgisterBack'");
    target.activityRegisterBackImv = Utils.castView(view, R.id.activity_register_back_imv, "field 'activityRegisterBackImv'", ImageView.class);
    backView = view;
    view.setOnClickListener(new RegisterBackClickListener(this,target));

    target.activityRegisterTitle = Utils.findRequiredViewAsType(source, R.id.activity_register_title, "field 'activityRegisterTitle'", TextView.class);
    target.activityRegisterAppbar = Utils.findRequiredViewAsType(source, R.id.activity_register_appbar, "field 'activityRegisterAppbar'", AppBarLayout.class);
    target.registerEdtPhonenum = Utils.findRequiredViewAsType(source, R.id.register_edt_phonenum, "field 'registerEdtPhonenum'", EditText.class);
    target.registerEdtPwd = Utils.findRequiredViewAsType(source, R.id.register_edt_pwd, "field 'registerEdtPwd'", EditText.class);
    target.registerEdtSurePwd = Utils.findRequiredViewAsType(source, R.id.register_edt_sure_pwd, "field 'registerEdtSurePwd'", EditText.class);
    target.registerEdtNickname = Utils.findRequiredViewAsType(source, R.id.register_edt_nickname, "field 'registerEdtNickname'", EditText.class);
    target.btnRegisterSexBoy = Utils.findRequiredViewAsType(source, R.id.btn_register_sex_boy, "field 'btnRegisterSexBoy'", RadioButton.class);
    target.btnRegisterSexGirl = Utils.findRequiredViewAsType(source, R.id.btn_register_sex_girl, "field 'btnRegisterSexGirl'", RadioButton.class);
    target.btnRegisterSexRadiobtn = Utils.findRequiredViewAsType(source, R.id.btn_register_sex_radiobtn, "field 'btnRegisterSexRadiobtn'", SegmentedGroup.class);
    target.activityRegisterEdtParent = Utils.findRequiredViewAsType(source, R.id.activity_register_edt_parent, "field 'activityRegisterEdtParent'", LinearLayout.class);
    // The register button has no field on the target; it is looked up only to receive a listener.
    view = Utils.findRequiredView(source, R.id.activity_register_btn_register, "method 'onRegister'");
    registerView = view;
    view.setOnClickListener(new RegisterClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityRegister target = this.target;
    // The target is copied and nulled before any field is cleared, so a repeated call stops at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityRegisterBackImv = null;
    target.activityRegisterTitle = null;
    target.activityRegisterAppbar = null;
    target.registerEdtPhonenum = null;
    target.registerEdtPwd = null;
    target.registerEdtSurePwd = null;
    target.registerEdtNickname = null;
    target.btnRegisterSexBoy = null;
    target.btnRegisterSexGirl = null;
    target.btnRegisterSexRadiobtn = null;
    target.activityRegisterEdtParent = null;

    // Removing both listeners, which were given this binding and the target, stops clicks on these
    // views from reaching the target after unbind.
    backView.setOnClickListener(null);
    backView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
