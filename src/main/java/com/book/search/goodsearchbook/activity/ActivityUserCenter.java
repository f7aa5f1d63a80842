/*
 * Shows the signed-in user's profile screen. It first shows whatever user info is cached in
 * AppPreferences as JSON. Then, if the user is logged in, it requests fresh info from the API
 * through UserInfoCallback; otherwise it opens the login screen. The userInfo field is the state
 * shared by readCachedUserInfo, initViews and showUserInfo, so it must be set before showUserInfo
 * runs. Click handlers bound by ButterKnife open the recharge center, bookshelf, reading history
 * and order lists, show help dialogs, refresh the data or log out.
 */
package com.book.search.goodsearchbook.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.base.BaseActivity;
import com.book.search.goodsearchbook.netbean.NetUserInfo;
import com.book.search.goodsearchbook.utils.ActivityNavigator;
import com.book.search.goodsearchbook.utils.AppPreferences;
import com.book.search.goodsearchbook.utils.TimeFormatUtils;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ActivityUserCenter extends BaseActivity {
    /**
     * Parsed user record. It is null until a cached JSON string parses, and it is set back to null
     * when parsing fails.
     */
    private NetUserInfo userInfo;
    @BindView(R.id.activity_usercenter_bg_thumb)
    ImageView activityUsercenterBgThumb;
    @BindView(R.id.activity_usercenter_header_view)
    RoundedImageView activityUsercenterHeaderView;
    @BindView(R.id.activity_usercenter_nest_scrollview)
    NestedScrollView activityUsercenterNestScrollview;
    @BindView(R.id.activity_usercenter_back_imv)
    ImageView activityUsercenterBackImv;
    @BindView(R.id.activity_usercenter_title_tv)
    TextView activityUsercenterTitleTv;
    @BindView(R.id.activity_usercenter_top_toolbar_layout)
    LinearLayout activityUsercenterTopToolbarLayout;
    @BindView(R.id.activity_usercenter_toolbar)
    Toolbar activityUsercenterToolbar;
    @BindView(R.id.activity_usercenter_coordinatorLayout)
    CoordinatorLayout activityUsercenterCoordinatorLayout;
    @BindView(R.id.activity_usercenter_whrite_trans_linearlayout)
    LinearLayout activityUsercenterWhriteTransLinearlayout;
    @BindView(R.id.activity_usercenter_readtotal_time_tv)
    TextView activityUsercenterReadtotalTimeTv;
    @BindView(R.id.activity_usercenter_amount_tv)
    TextView activityUsercenterAmountTv;
    @BindView(R.id.activity_usercenter_bookcount_tv)
    TextView activityUsercenterBookcountTv;
    @BindView(R.id.activity_usercenter_item_amount_tv)
    TextView activityUsercenterItemAmountTv;
    @BindView(R.id.activity_usercenter_btn_quick_charge)
    LinearLayout activityUsercenterBtnQuickCharge;
    @BindView(R.id.activity_usercenter_btn_logout)
    Button activityUsercenterBtnLogout;
    @BindView(R.id.activity_usercenter_nickname)
    TextView activityUsercenterNickname;
    @BindView(R.id.activity_usercenter_btn_refresh)
    ImageView activityUsercenterBtnRefresh;
    @BindView(R.id.activity_usercenter_bg_thumb_aplha)
    View activityUsercenterBgThumbAplha;
    @BindView(R.id.activity_usercenter_item_ticket_tv)
    TextView ticketNumstv;
    @BindView(R.id.activity_usercenter_vip_header)
    ImageView activityUsercenterVipHeader;
    @BindView(R.id.activity_usercenter_vip_type)
    TextView activityUsercenterVipType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_center_layout);
        // Binding must follow setContentView because ButterKnife looks the ids up in the inflated
        // layout, and every later step touches the bound views.
        ButterKnife.bind(this);
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // The cache is read before initViews because initViews fills the header and numbers only
        // when userInfo is already set. The network load comes last, so cached values are on
        // screen while the request is pending.
        readCachedUserInfo();
        initViews();
        loadUserInfo();

    }

    /**
     * Called at startup and by the refresh button. The request is asynchronous and its result goes
     * to UserInfoCallback. A logged-out user is sent to ActivityLogin, and this screen stays open
     * behind it.
     */
    private void loadUserInfo() {
        if (AppPreferences.getInstance(this).isLoggedIn())
            RetrofitClient
                    .getApiService(ActivityUserCenter.this)
                    .getUserInfo()
                    .enqueue(new UserInfoCallback(this));
        else
            ActivityNavigator.openActivityClass(this, ActivityLogin.class);

    }


    /**
     * 读取用户信息缓存
     */
    // 读取本地账号消息记录
    final void readCachedUserInfo() {
        String json = AppPreferences
                .getInstance(ActivityUserCenter.this)
                .getUserInfo();
        // Returns without touching userInfo when nothing is cached. At startup userInfo is still
        // null, so initViews skips all user fields.
        if (TextUtils.isEmpty(json))
            return;
        Gson gson = new Gson();
        // A parse error such as malformed JSON is swallowed here. userInfo is then cleared, so any
        // earlier value is dropped and no partial object is shown.
        try {
            Logger.d(json);
            userInfo = gson.fromJson(json, NetUserInfo.class);
        } catch (Exception e) {
            userInfo = null;
        }
    }

    private void initViews() {

        //顶部标题透明
        activityUsercenterTitleTv.setAlpha(0);
        // Alpha 200 of 255 leaves the overlay about 78% opaque over the blurred background image.
        activityUsercenterBgThumbAplha.getBackground().setAlpha(200); // 设置透明度0~255
        // 32 of 255 is about 12.5% opacity, close to the 0.1 noted beside it.
        activityUsercenterWhriteTransLinearlayout.getBackground().setAlpha(32);//0.1透明度 0~255透明度值

        activityUsercenterNestScrollview.setSmoothScrollingEnabled(true);//平滑滑动
        // Turning off fitsSystemWindows lets the content draw under the transparent status bar
        // instead of being padded below it.
        activityUsercenterCoordinatorLayout.setFitsSystemWindows(false);

        if (userInfo != null) {
            // The same head image is loaded twice. The first copy is blurred with radius 22 and
            // sampling 10 and center-cropped to fill the background; the second is loaded sharp
            // into the round avatar.
            Glide.with(this)
                    .load(userInfo.getResult().getHeadimg())
                    .centerCrop()
                    .bitmapTransform(new BlurTransformation(this, 22, 10))
                    .into(activityUsercenterBgThumb);
            Glide.with(this)
                    .load(userInfo.getResult().getHeadimg())
                    .centerCrop()
                    .into(activityUsercenterHeaderView);
            // The text fields are filled at startup only when cached info exists.
            showUserInfo();
        }

    }

    /**
     * Reads userInfo.getResult() without a guard, so both userInfo and its result must be non-null
     * when this is called. In this file it is called only after initViews has checked userInfo.
     */
    final void showUserInfo() {
        // Both balance views use the same expression: getAmount() and getGiveticket() are combined
        // inside the parentheses before the 乐币 suffix is appended.
        activityUsercenterAmountTv.setText((userInfo.getResult().getAmount() + userInfo.getResult().getGiveticket()) + "乐币");//账户余额
        activityUsercenterReadtotalTimeTv.setText(TimeFormatUtils.formatDurationCompact(userInfo.getResult().getReadtotaltime()));//阅读时长
        activityUsercenterBookcountTv.setText(userInfo.getResult().getBookcount() + "本");//阅读书籍
        activityUsercenterItemAmountTv.setText((userInfo.getResult().getAmount() + userInfo.getResult().getGiveticket()) + "乐币");//我的乐币数量

        // The nickname is the username followed by each non-empty place part, joined with dots.
        // For example, username "reader", province "north" and an empty city give "reader.north".
        String username = userInfo.getResult().getUsername();
        if (!TextUtils.isEmpty(userInfo.getResult().getProvince())) {

            username += "." + userInfo.getResult().getProvince();
        }
        if (!TextUtils.isEmpty(userInfo.getResult().getCity())) {

            username += "." + userInfo.getResult().getCity();
        }
        activityUsercenterNickname.setText(username);
        if (userInfo != null) {
            // A vip value of 2 shows the yearly VIP label and 1 the monthly label, both with the
            // VIP badge. Any other value shows the ordinary-member label with the plain badge.
            if (userInfo.getResult().getVip() == 2) {
                activityUsercenterVipHeader.setImageResource(R.drawable.vip_header);
                activityUsercenterVipType.setText("黄金包年VIP会员");
            } else if (userInfo.getResult().getVip() == 1) {
                activityUsercenterVipHeader.setImageResource(R.drawable.vip_header);
                activityUsercenterVipType.setText("黄金包月VIP会员");
            } else {
                activityUsercenterVipHeader.setImageResource(R.drawable.vip_header_none);
                activityUsercenterVipType.setText("普通会员");
            }
        }


    }


    @OnClick(R.id.activity_usercenter_btn_logout)
    public void logout() {
        // The stored user info is overwritten with an empty string before the logout request is
        // sent. finish() then closes the screen without waiting for UserCenterMapCallback.
        AppPreferences.getInstance(this)
                .saveUserInfo("");
        RetrofitClient
                .getApiService(ActivityUserCenter.this)
                .logout()
                .enqueue(new UserCenterMapCallback(this));
        finish();
    }


    @OnClick(R.id.activity_usercenter_btn_quick_charge)
    public void quickRecharge() {
        // Both extra arguments are passed as empty strings.
        ActivityNavigator.openRechargeCenter(this, "", "");
    }


    @OnClick(R.id.activity_usercenter_btn_refresh)
    public void refresh() {
        // Repeats the login check and the network request. The values already on screen are not
        // cleared first.
        loadUserInfo();

    }

    @OnClick(R.id.activity_usercenter_mybookshelf)
    public void mybookshelf() {


        ActivityNavigator.openActivityClass(ActivityUserCenter.this, ActivityBookNetShelf.class);
    }

    @OnClick(R.id.activity_usercenter_back_imv)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.activity_usercenter_readexperience)
    public void readExperience() {
        ActivityNavigator.openActivityClass(ActivityUserCenter.this, ActivityReadExpericence.class);
    }

    /**
     * The charge history and bought-chapter lists each open as a separate activity, and no extras
     * are passed.
     */
    @OnClick(R.id.activity_usercenter_btn_chongzhi_order)
    public void chargeOrders() {
        ActivityNavigator.openActivityClass(ActivityUserCenter.this, ActivityChargeHistory.class);
    }

    @OnClick(R.id.activity_usercenter_btn_xiaofei_order)
    public void xiaofeiOrder() {
        ActivityNavigator.openActivityClass(ActivityUserCenter.this, ActivityBuyChapterList.class);
    }

    @OnClick(R.id.activity_usercenter_item_amount_help)
    public void onHelp() {
        new MaterialDialog.Builder(this)
                .titleColorRes(R.color.color_book_title)

                .contentColorRes(R.color.color_book_brief)
                .content(R.string.msg_help)
                .title(R.string.title_help)
                .positiveColorRes(R.color.app_theme_color)
                .positiveText("确定").build()
                .show();
    }

    /**
     * The two help dialogs differ only in their title and content strings. The positive button
     * just dismisses the dialog.
     */
    @OnClick(R.id.activity_usercenter_vip_help)
    public void onVIPHelp() {
        new MaterialDialog.Builder(this)
                .titleColorRes(R.color.color_book_title)

                .contentColorRes(R.color.color_book_brief)
                .content(R.string.vip_msg_help)
                .title(R.string.vip_title_help)
                .positiveColorRes(R.color.app_theme_color)
                .positiveText("确定").build()
                .show();
    }
}
