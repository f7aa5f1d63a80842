/*
 * Connects UserCenterFragment to its inflated layout in the ButterKnife style. The constructor
 * looks up each required view by id and casts it into the fragment's field, and for each clickable
 * view it attaches a debounced listener that calls the matching fragment method. Each clickable
 * view is also kept in a private field so that unbind can detach its listener. unbind clears the
 * fragment's view fields and these listeners and works once per instance. A view added in one half
 * must be added to the other.
 */
package com.book.search.goodsearchbook.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Created through ButterKnife.bind in onCreateView, which returns it to the fragment as its
 * Unbinder.
 */
public class UserCenterFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also uses it as the marker to reject a second call.
     */
    private UserCenterFragment target;

    /**
     * These clickable views are kept only so that unbind can remove their listeners and drop the
     * references.
     */
    private View nicknameView;
    private View chargeView;
    private View autoChargeView;
    private View settingView;
    private View refreshView;
    private View bookShelfView;
    private View readHistoryView;
    private View msgView;
    private View helpView;
    private View giftView;
    private View chargeOrdersView;
    private View xiaofeiOrdersView;

    @UiThread
    public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
        this.target = target;

        // Reused as a scratch reference for each clickable view found below.
        View view;
        target.usercenterHeaderView = Utils.findRequiredViewAsType(source, R.id.activity_usercenter_header_view, "field 'usercenterHeaderView'", RoundedImageView.class);
        target.userinfoTexiaoBtnSwitch = Utils.findRequiredViewAsType(source, R.id.userinfo_texiao_btn_switch, "field 'userinfoTexiaoBtnSwitch'", SwitchButton.class);
        target.userinfoAutochargeBtnSwitch = Utils.findRequiredViewAsType(source, R.id.userinfo_autocharge_btn_switch, "field 'userinfoAutochargeBtnSwitch'", SwitchButton.class);
        target.userinfoNewbookNotifyBtnSwitch = Utils.findRequiredViewAsType(source, R.id.userinfo_newbook_notify_btn_switch, "field 'userinfoNewbookNotifyBtnSwitch'", SwitchButton.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        // The nickname is both a bound field and a click target, so it is found once, cast with
        // castView into the field, and then given its listener.
        view = Utils.findRequiredView(source, R.id.activity_usercenter_nickname, "field 'activityUsercenterNickname' and method 'onLogin'");
        target.activityUsercenterNickname = Utils.castView(view, R.id.activity_usercenter_nickname, "field 'activityUsercenterNickname'", TextView.class);
        nicknameView = view;
        // The listener is debounced, so a rapid second click is ignored before it reaches the
        // fragment.
        view.setOnClickListener(new LoginClickListener(this, target));
        target.activityUsercenterVipTypeTv = Utils.findRequiredViewAsType(source, R.id.activity_usercenter_vip_type_tv, "field 'activityUsercenterVipTypeTv'", TextView.class);
        target.activityUsercenterAmountTv = Utils.findRequiredViewAsType(source, R.id.activity_usercenter_amount_tv, "field 'activityUsercenterAmountTv'", TextView.class);
        target.activityUsercenterBookcountTv = Utils.findRequiredViewAsType(source, R.id.activity_usercenter_bookcount_tv, "field 'activityUsercenterBookcountTv'", TextView.class);
        target.itemAmountTv = Utils.findRequiredViewAsType(source, R.id.item_amount_tv, "field 'itemAmountTv'", TextView.class);
        target.itemTicketTv = Utils.findRequiredViewAsType(source, R.id.item_ticket_tv, "field 'itemTicketTv'", TextView.class);
        // Views bound only to a method are found without a cast, since only setOnClickListener is
        // needed on them.
        view = Utils.findRequiredView(source, R.id.userinfo_view_charge, "method 'quickCharge'");
        chargeView = view;
        view.setOnClickListener(new QuickChargeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.usercenter_book_autocharge_item, "method 'autoChargeSetting'");
        autoChargeView = view;
        view.setOnClickListener(new AutoChargeSettingClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.userinfo_view_setting, "method 'openSetting'");
        settingView = view;
        view.setOnClickListener(new OpenSettingClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.item_btn_refresh, "method 'refresh'");
        refreshView = view;
        view.setOnClickListener(new RefreshClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.userinfo_view_bookshelf, "method 'onClickBookShelf'");
        bookShelfView = view;
        view.setOnClickListener(new BookShelfClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.activity_usercenter_btn_read_history, "method 'onClickReadHistory'");
        readHistoryView = view;
        view.setOnClickListener(new ReadHistoryClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.userinfo_view_msg, "method 'onClickMsgList'");
        msgView = view;
        view.setOnClickListener(new MsgListClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.item_amount_help, "method 'onHelp'");
        helpView = view;
        view.setOnClickListener(new HelpClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.toolbar_icon_gift, "method 'giftclick'");
        giftView = view;
        view.setOnClickListener(new GiftClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.activity_usercenter_btn_chongzhi_order, "method 'chargeOrders'");
        chargeOrdersView = view;
        view.setOnClickListener(new ChargeOrdersClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.activity_usercenter_btn_xiaofei_order, "method 'xiaofeiOrder'");
        xiaofeiOrdersView = view;
        view.setOnClickListener(new XiaofeiOrderClickListener(this, target));
    }

    /**
     * Must be called at most once; it empties the fragment's view fields first and then the click
     * wiring.
     */
    @Override
    @CallSuper
    public void unbind() {
        UserCenterFragment target = this.target;
        // Guards against a second unbind, since the views and listeners have already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the remaining steps, so a repeated call fails at the guard even if a step
        // below throws.
        this.target = null;

        // Nulls the fragment's view fields so that the fragment no longer holds the destroyed view
        // hierarchy after onDestroyView.
        target.usercenterHeaderView = null;
        target.userinfoTexiaoBtnSwitch = null;
        target.userinfoAutochargeBtnSwitch = null;
        target.userinfoNewbookNotifyBtnSwitch = null;
        target.scrollView = null;
        target.activityUsercenterNickname = null;
        target.activityUsercenterVipTypeTv = null;
        target.activityUsercenterAmountTv = null;
        target.activityUsercenterBookcountTv = null;
        target.itemAmountTv = null;
        target.itemTicketTv = null;

        // Each listener is detached before the view is dropped, so a view that outlives the
        // binding no longer calls into the fragment.
        nicknameView.setOnClickListener(null);
        nicknameView = null;
        chargeView.setOnClickListener(null);
        chargeView = null;
        autoChargeView.setOnClickListener(null);
        autoChargeView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
        bookShelfView.setOnClickListener(null);
        bookShelfView = null;
        readHistoryView.setOnClickListener(null);
        readHistoryView = null;
        msgView.setOnClickListener(null);
        msgView = null;
        helpView.setOnClickListener(null);
        helpView = null;
        giftView.setOnClickListener(null);
        giftView = null;
        chargeOrdersView.setOnClickListener(null);
        chargeOrdersView = null;
        xiaofeiOrdersView.setOnClickListener(null);
        xiaofeiOrdersView = null;
    }
}
