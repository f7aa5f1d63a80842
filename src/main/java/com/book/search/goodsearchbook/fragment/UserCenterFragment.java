/*
 * Draws the user center screen from user info kept as JSON in app preferences and sends its
 * buttons to other activities. Every resume runs loadData, which first draws from the stored JSON
 * and then requests fresh info; a status-200 answer is saved and drawn again, so the screen can
 * update twice. Views are bound in onCreateView and released in onDestroyView. The three switches
 * get their start state without firing events, and their listeners write changes back to
 * preferences and, for two of them, to the server through postStatus.
 */
package com.book.search.goodsearchbook.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.activity.ActivityBookNetShelf;
import com.book.search.goodsearchbook.activity.ActivityBuyChapterList;
import com.book.search.goodsearchbook.activity.ActivityChargeHistory;
import com.book.search.goodsearchbook.activity.ActivityLogin;
import com.book.search.goodsearchbook.activity.ActivityMsg;
import com.book.search.goodsearchbook.activity.ActivityTask;
import com.book.search.goodsearchbook.activity.ActivityUserBookAutoCharge;
import com.book.search.goodsearchbook.activity.ActivityUserCenter;
import com.book.search.goodsearchbook.base.LazyLoadFragment;
import com.book.search.goodsearchbook.netbean.NetUserInfo;
import com.book.search.goodsearchbook.setting.SettingActivity;
import com.book.search.goodsearchbook.utils.ActivityNavigator;
import com.book.search.goodsearchbook.utils.AppPreferences;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kyleduo.switchbutton.SwitchButton;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * loadData is also called directly from every onResume, so the screen reloads on each return to
 * it.
 */
public class UserCenterFragment  extends LazyLoadFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The parent is passed only for layout params; attachToRoot is false because the fragment
        // framework adds the returned view itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_usercenterinfo, container, false);
        // Must run before the lines below, which use bound fields; the returned Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // This only turns the switch on, since with the preference off it keeps its layout
        // default. It runs before initSwitches attaches TexiaoSwitchListener, so it does not write
        // the preference back.
        if (AppPreferences.getInstance(getActivity()).isShowEffect()) {
            userinfoTexiaoBtnSwitch.setChecked(true);
        }
        // On first creation userInfo is still null here, so the auto-charge and new-book switches
        // take the preference flags; refreshUserInfo does not call initSwitches again.
        initSwitches();
        return view;
    }

    /**
     * Set by bindUserInfoViews (0 without user info) and passed as text to the recharge center.
     */
    private int userId;

    /**
     * Balance shown on screen and passed to the recharge center; 0 without user info.
     */
    private int chargeAmount;

    @Override
    public void loadData() {
        // The stored copy is drawn first so the screen fills without waiting for the network; the
        // request then saves fresh data and draws again through refreshUserInfo.
        refreshUserInfo();
        loadUserInfo();
    }

    private void loadUserInfo() {
        // Asynchronous; UserInfoCallback saves and redraws only on a successful response whose
        // body has status 200, and everything else leaves the screen unchanged.
        RetrofitClient.getApiService(getActivity()).getUserInfo().enqueue(new UserInfoCallback(this));
    }

    /**
     * Rebuilds userInfo from the preference JSON and redraws. Both empty and unparsable JSON leave
     * userInfo null, which shows the default texts and makes the nickname open the login screen.
     */
    final void refreshUserInfo() {
        String userInfoJson = AppPreferences.getInstance(getActivity()).getUserInfo();
        if (!TextUtils.isEmpty(userInfoJson)) {
            Gson gson = new Gson();
            try {
                userInfo = gson.fromJson(userInfoJson, NetUserInfo.class);
            } catch (Exception e) {
                userInfo = null;
            }
        } else {
            if (userInfo != null) {
                userInfo = null;
            }
        }
        bindUserInfoViews();
    }

    /**
     * Starts from default texts and replaces them when userInfo is present. A vip value of 1 or 2
     * picks one of the two paid labels, and any other value keeps the default label. It needs
     * bound views, since both branches write to them.
     */
    private void bindUserInfoViews() {
        String vipData = "普通会员";
        String nickName = "点击登录";
        String bookCount = "0" + "本";
        String amount = "0" + "乐币";
        if (userInfo != null) {
            if (userInfo.getResult().getVip() == 1) {
                vipData = "包月会员";
            } else if (userInfo.getResult().getVip() == 2) {
                vipData = "黄金包年会员";
            }
            nickName = userInfo.getResult().getUsername();
            bookCount = userInfo.getResult().getBookcount() + "本";
            // Paid amount plus given tickets: for example, amount 100 and giveticket 20 give 120,
            // shown as "120乐币".
            chargeAmount = userInfo.getResult().getAmount() + userInfo.getResult().getGiveticket();
            amount = chargeAmount + "乐币";
            userId = userInfo.getResult().getId();
            // Glide loads the avatar asynchronously and shows default_header until the image
            // arrives.
            com.bumptech.glide.Glide.with(getActivity()).load(userInfo.getResult().getHeadimg())
                    .placeholder(R.drawable.default_header).centerCrop().into(usercenterHeaderView);
            // Same sum as chargeAmount, written to the second amount field.
            itemAmountTv.setText((userInfo.getResult().getAmount() + userInfo.getResult().getGiveticket()) + "乐币");
        } else {
            usercenterHeaderView.setImageResource(R.drawable.default_header);
            itemAmountTv.setText("0乐币");
            chargeAmount = 0;
            userId = 0;
        }
        usercenterHeaderView.refreshDrawableState();
        activityUsercenterVipTypeTv.setText(vipData);
        activityUsercenterNickname.setText(nickName);
        activityUsercenterBookcountTv.setText(bookCount);
        activityUsercenterAmountTv.setText(amount);
    }

    /**
     * Bound view fields: UserCenterFragment_ViewBinding sets them and its unbind sets them to
     * null, so they hold views only between onCreateView and onDestroyView.
     */
    @BindView(R.id.userinfo_autocharge_btn_switch)
    SwitchButton userinfoAutochargeBtnSwitch;
    @BindView(R.id.userinfo_newbook_notify_btn_switch)
    SwitchButton userinfoNewbookNotifyBtnSwitch;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.activity_usercenter_header_view)
    RoundedImageView usercenterHeaderView;
    @BindView(R.id.item_amount_tv)
    TextView itemAmountTv;

    @BindView(R.id.userinfo_texiao_btn_switch)
    SwitchButton userinfoTexiaoBtnSwitch;

    @BindView(R.id.activity_usercenter_nickname)
    TextView activityUsercenterNickname;

    @BindView(R.id.activity_usercenter_vip_type_tv)
    TextView activityUsercenterVipTypeTv;

    @BindView(R.id.activity_usercenter_amount_tv)
    TextView activityUsercenterAmountTv;

    @BindView(R.id.activity_usercenter_bookcount_tv)
    TextView activityUsercenterBookcountTv;

    @BindView(R.id.item_ticket_tv)
    TextView itemTicketTv;

    /**
     * Returned by ButterKnife.bind; unbind may run only once per bind, because a second call
     * throws IllegalStateException.
     */
    Unbinder unbinder;

    /**
     * Parsed user info, or null when none is stored or parsing fails; package-visible so the
     * switch listeners can change it and save it again.
     */
    NetUserInfo userInfo;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields and click listeners are cleared to null.
        unbinder.unbind();
    }


    @OnClick(R.id.activity_usercenter_nickname)
    public void onLogin() {
        // The choice depends on whether user info is loaded, not on the login flag that the other
        // buttons check.
        if (userInfo == null) {
            ActivityNavigator.openActivityClass(getActivity(), ActivityLogin.class);
        } else {
            ActivityNavigator.openActivityClass(getActivity(), ActivityUserCenter.class);
        }
    }

    @OnClick(R.id.userinfo_view_charge)
    public void quickCharge() {
        // Both values are sent as strings; without user info they are "0" and "0".
        ActivityNavigator.openRechargeCenter(getActivity(), String.valueOf(userId), String.valueOf(chargeAmount));
    }


    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * Sends {"status": status} as a UTF-8 JSON body to the given relative API path; for example,
     * status 1 gives {"status":1}. MapCallback only logs the answer, so the local flag stays as
     * set whatever the server replies.
     */
    final void postStatus(String apiAddress, int status) {
        Map<String, Object> postBodyMap = new HashMap<>();
        Gson gson = new GsonBuilder().setLenient().create();
        postBodyMap.put("status", status);
        String requestJsonData = gson.toJson(postBodyMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestJsonData);
        RetrofitClient.getApiService(getActivity()).postForMap(apiAddress,
                requestBody).enqueue(new MapCallback(this));
    }

    @OnClick(R.id.usercenter_book_autocharge_item)
    public void autoChargeSetting() {
        // Checks the stored login flag; a logged-out user is sent to the login screen instead.
        if (AppPreferences.getInstance(getActivity()).isLoggedIn()) {
            ActivityNavigator.openActivityClass(getActivity(), ActivityUserBookAutoCharge.class);
        } else {
            ActivityNavigator.openActivityClass(getActivity(),
                    ActivityLogin.class);
        }
    }

    @OnClick(R.id.userinfo_view_setting)
    public void openSetting() {
        ActivityNavigator.openActivityClass(getActivity(), SettingActivity.class);
    }

    @OnClick(R.id.item_btn_refresh)
    public void refresh() {
        loadUserInfo();
    }

    @OnClick(R.id.userinfo_view_bookshelf)
    public void onClickBookShelf() {
        if (AppPreferences.getInstance(getActivity()).isLoggedIn()) {
            ActivityNavigator.openActivityClass(getActivity(),
                    ActivityBookNetShelf.class);
        } else {
            ActivityNavigator.openActivityClass(getActivity(),
                    ActivityLogin.class);
        }
    }

    @OnClick(R.id.activity_usercenter_btn_read_history)
    public void onClickReadHistory() {
        if (AppPreferences.getInstance(getActivity()).isLoggedIn()) {
            ActivityNavigator.openActivityClass(getActivity(),
                    ActivityBookNetShelf.class);
        } else {
            ActivityNavigator.openActivityClass(getActivity(),
                    ActivityLogin.class);
        }
    }

    @OnClick(R.id.userinfo_view_msg)
    public void onClickMsgList() {
        ActivityNavigator.openActivityClass(getActivity(), ActivityMsg.class);
    }

    @OnClick(R.id.item_amount_help)
    public void onHelp() {
        // Builds and shows a dialog with the help title, the help text and one confirm button,
        // using the app's colors.
        com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(getActivity());
        builder.titleColorRes(R.color.color_book_title);
        builder.contentColorRes(R.color.color_book_brief);
        builder.content(R.string.msg_help);
        builder.title(R.string.title_help);
        builder.positiveColorRes(R.color.app_theme_color);
        builder.positiveText("确定");
        builder.build().show();
    }

    /**
     * setCheckedNoEvent changes state without calling listeners, and the listeners are attached
     * only afterwards, so setup neither posts to the server nor rewrites preferences. A flag reads
     * as on only when its user-info value equals 1; without user info the preference flags are
     * used.
     */
    public void initSwitches() {
        if (userInfo != null) {
            userinfoAutochargeBtnSwitch.setCheckedNoEvent(userInfo.getResult().getAutocharge() == 1);
            userinfoNewbookNotifyBtnSwitch.setCheckedNoEvent(userInfo.getResult().getAutonotifynewbook() == 1);
        } else {
            userinfoAutochargeBtnSwitch.setCheckedNoEvent(AppPreferences.getInstance(getActivity()).isAutoCharge());
            userinfoNewbookNotifyBtnSwitch.setCheckedNoEvent(AppPreferences.getInstance(getActivity()).isNotifyNewBook());
        }

        userinfoAutochargeBtnSwitch.setOnCheckedChangeListener(new AutoChargeSwitchListener(this));

        userinfoNewbookNotifyBtnSwitch.setOnCheckedChangeListener(new NewBookSwitchListener(this));

        userinfoTexiaoBtnSwitch.setOnCheckedChangeListener(new TexiaoSwitchListener(this));
    }

    /**
     * Reached through GiftClickListener on the toolbar gift icon; the view argument does not
     * change where it goes.
     */
    @OnClick(R.id.toolbar_icon_gift)
    public void giftclick(View view) {
        ActivityNavigator.openActivityClass(getActivity(), ActivityTask.class);
    }

    @OnClick(R.id.activity_usercenter_btn_chongzhi_order)
    public void chargeOrders() {
        // Charge history needs the stored login flag; otherwise the login screen opens.
        if (!AppPreferences.getInstance(getActivity()).isLoggedIn()) {
            ActivityNavigator.openActivityClass(getActivity(), ActivityLogin.class);
        } else {
            ActivityNavigator.openActivityClass(getActivity(), ActivityChargeHistory.class);
        }
    }

    @OnClick(R.id.activity_usercenter_btn_xiaofei_order)
    public void xiaofeiOrder() {
        // The consumption list is likewise shown only when logged in.
        if (!AppPreferences.getInstance(getActivity()).isLoggedIn()) {
            ActivityNavigator.openActivityClass(getActivity(), ActivityLogin.class);
        } else {
            ActivityNavigator.openActivityClass(getActivity(), ActivityBuyChapterList.class);
        }
    }

}
