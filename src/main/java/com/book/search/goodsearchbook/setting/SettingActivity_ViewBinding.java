/*
 * Binds the 17 view fields of SettingActivity to views in its layout and routes clicks on six rows
 * to onBackImg, onCleanCache, onCheckVersion, onMianZE, onFeedBack and onShensu. The three
 * switches, the QQ layout and the logout button are only looked up here; their listeners come from
 * the activity's own code. Each lookup fails with an IllegalStateException naming the field, and
 * the method where there is one, if the id is missing from source or the view has the wrong class.
 * unbind nulls every field, removes the six click listeners, and may be called only once.
 */
package com.book.search.goodsearchbook.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;
import com.kyleduo.switchbutton.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null here marks the bindings as already released.
     */
    private SettingActivity target;

    /**
     * One field for each view that gets a click listener, kept so unbind can detach it; views
     * without listeners are not stored.
     */
    private View backView;
    private View cacheCleanView;
    private View checkVersionView;
    private View mianzeView;
    private View feedbackView;
    private View shensuView;

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found once, cast into the activity's field, saved
        // for unbind, and then given its listener.
        View view;
        // findRequiredViewAsType combines lookup and cast for views that only need a field.
        target.activitySettingTitle = Utils.findRequiredViewAsType(source, R.id.activity_setting_title, "field 'activitySettingTitle'", TextView.class);
        target.aboutusVersionCode = Utils.findRequiredViewAsType(source, R.id.aboutus_version_code, "field 'aboutusVersionCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_setting_back_imv, "field 'activitySettingBackImv' and method 'onBackImg'");
        target.activitySettingBackImv = Utils.castView(view, R.id.activity_setting_back_imv, "field 'activitySettingBackImv'", ImageView.class);
        backView = view;
        // The debouncing listener ignores extra clicks until the current click is handled, so a
        // fast double tap calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBackImg();
            }
        });
        target.aboutusCacheSize = Utils.findRequiredViewAsType(source, R.id.aboutus_cache_size, "field 'aboutusCacheSize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.aboutus_version_btn_cache_clean, "field 'aboutusVersionBtnCacheClean' and method 'onCleanCache'");
        target.aboutusVersionBtnCacheClean = Utils.castView(view, R.id.aboutus_version_btn_cache_clean, "field 'aboutusVersionBtnCacheClean'", LinearLayout.class);
        cacheCleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCleanCache();
            }
        });
        target.aboutusVersionName = Utils.findRequiredViewAsType(source, R.id.aboutus_version_name, "field 'aboutusVersionName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.aboutus_version_btn_check, "field 'aboutusVersionBtnCheck' and method 'onCheckVersion'");
        target.aboutusVersionBtnCheck = Utils.castView(view, R.id.aboutus_version_btn_check, "field 'aboutusVersionBtnCheck'", LinearLayout.class);
        checkVersionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCheckVersion();
            }
        });
        target.aboutusTvCopyright = Utils.findRequiredViewAsType(source, R.id.aboutus_tv_copyright, "field 'aboutusTvCopyright'", TextView.class);
        target.aboutusTvQq = Utils.findRequiredViewAsType(source, R.id.aboutus_tv_qq, "field 'aboutusTvQq'", TextView.class);
        // A click on this row leads to onMianZE, which opens the in-app web page.
        view = Utils.findRequiredView(source, R.id.aboutus_version_btn_mianze, "field 'aboutusVersionBtnMianze' and method 'onMianZE'");
        target.aboutusVersionBtnMianze = Utils.castView(view, R.id.aboutus_version_btn_mianze, "field 'aboutusVersionBtnMianze'", LinearLayout.class);
        mianzeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onMianZE();
            }
        });
        view = Utils.findRequiredView(source, R.id.aboutus_version_btn_feedback, "field 'aboutusVersionBtnFeedback' and method 'onFeedBack'");
        target.aboutusVersionBtnFeedback = Utils.castView(view, R.id.aboutus_version_btn_feedback, "field 'aboutusVersionBtnFeedback'", LinearLayout.class);
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onFeedBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.aboutus_version_btn_shensu, "field 'aboutusVersionBtnShensu' and method 'onShensu'");
        target.aboutusVersionBtnShensu = Utils.castView(view, R.id.aboutus_version_btn_shensu, "field 'aboutusVersionBtnShensu'", LinearLayout.class);
        shensuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onShensu();
            }
        });
        // The switches are bound as SwitchButton, so the layout must use that class at these ids
        // or the cast fails.
        target.userinfoNotifymsgBtnSwitch = Utils.findRequiredViewAsType(source, R.id.userinfo_notifymsg_btn_switch, "field 'userinfoNotifymsgBtnSwitch'", SwitchButton.class);
        target.userinfoNotifyBookshelfBtnSwitch = Utils.findRequiredViewAsType(source, R.id.userinfo_notify_bookshelf_btn_switch, "field 'userinfoNotifyBookshelfBtnSwitch'", SwitchButton.class);
        target.userinfoFreebookupdateBtnSwitch = Utils.findRequiredViewAsType(source, R.id.userinfo_freebookupdate_btn_switch, "field 'userinfoFreebookupdateBtnSwitch'", SwitchButton.class);
        // The QQ layout and the logout button get no listener here; SettingActivity adds the
        // long-click and click listeners itself in onCreate.
        target.aboutusQqLayout = Utils.findRequiredViewAsType(source, R.id.aboutus_qq_layout, "field 'aboutusQqLayout'", LinearLayout.class);
        target.activityBtnLogout = Utils.findRequiredViewAsType(source, R.id.activity_btn_logout, "field 'activityBtnLogout'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // A second call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field set in the constructor, so the activity no longer holds references to
        // the views.
        target.activitySettingTitle = null;
        target.aboutusVersionCode = null;
        target.activitySettingBackImv = null;
        target.aboutusCacheSize = null;
        target.aboutusVersionBtnCacheClean = null;
        target.aboutusVersionName = null;
        target.aboutusVersionBtnCheck = null;
        target.aboutusTvCopyright = null;
        target.aboutusTvQq = null;
        target.aboutusVersionBtnMianze = null;
        target.aboutusVersionBtnFeedback = null;
        target.aboutusVersionBtnShensu = null;
        target.userinfoNotifymsgBtnSwitch = null;
        target.userinfoNotifyBookshelfBtnSwitch = null;
        target.userinfoFreebookupdateBtnSwitch = null;
        target.aboutusQqLayout = null;
        target.activityBtnLogout = null;

        // Listeners are removed before the references are dropped, so the views can no longer call
        // back into the activity.
        backView.setOnClickListener(null);
        backView = null;
        cacheCleanView.setOnClickListener(null);
        cacheCleanView = null;
        checkVersionView.setOnClickListener(null);
        checkVersionView = null;
        mianzeView.setOnClickListener(null);
        mianzeView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        shensuView.setOnClickListener(null);
        shensuView = null;

    }
}
