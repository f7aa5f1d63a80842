/*
 * Settings screen: shows the app version and cache size, loads the stored user profile, and lets
 * the user toggle three notification switches, clean the cache, check for updates, log out, or
 * open the feedback, ShenSu and mianze pages. onCreate must run its steps in order.
 * ButterKnife.bind fills the view fields, then the stored user JSON is parsed into userInfo, and
 * only after that does initSwitches read userInfo to choose where each switch's starting state
 * comes from. Click handling is split between @OnClick methods, bound by
 * SettingActivity_ViewBinding, and listeners installed directly in onCreate and initSwitches.
 * submitStatus is the shared helper that posts a status value to a given url.
 */
package com.book.search.goodsearchbook.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.afollestad.materialdialogs.MaterialDialog;
import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.base.BaseActivity;
import com.book.search.goodsearchbook.netbean.NetUserInfo;
import com.book.search.goodsearchbook.utils.AppHelper;
import com.book.search.goodsearchbook.utils.AppPreferences;
import com.book.search.goodsearchbook.utils.AppUtils;
import com.book.search.goodsearchbook.utils.CacheUtils;
import com.book.search.goodsearchbook.utils.DensityUtils;
import com.book.search.goodsearchbook.utils.api.RequestUtils;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.orhanobut.logger.Logger;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.thefinestartist.finestwebview.FinestWebView;

import java.util.HashMap;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.activity_setting_title)
    TextView activitySettingTitle;
    @BindView(R.id.aboutus_version_code)
    TextView aboutusVersionCode;
    @BindView(R.id.activity_setting_back_imv)
    ImageView activitySettingBackImv;
    @BindView(R.id.aboutus_cache_size)
    TextView aboutusCacheSize;
    @BindView(R.id.aboutus_version_btn_cache_clean)
    LinearLayout aboutusVersionBtnCacheClean;
    @BindView(R.id.aboutus_version_name)
    TextView aboutusVersionName;
    @BindView(R.id.aboutus_version_btn_check)
    LinearLayout aboutusVersionBtnCheck;
    @BindView(R.id.aboutus_tv_copyright)
    TextView aboutusTvCopyright;
    @BindView(R.id.aboutus_tv_qq)
    TextView aboutusTvQq;
    @BindView(R.id.aboutus_version_btn_mianze)
    LinearLayout aboutusVersionBtnMianze;
    @BindView(R.id.aboutus_version_btn_feedback)
    LinearLayout aboutusVersionBtnFeedback;
    @BindView(R.id.aboutus_version_btn_shensu)
    LinearLayout aboutusVersionBtnShensu;
    @BindView(R.id.userinfo_notifymsg_btn_switch)
    SwitchButton userinfoNotifymsgBtnSwitch;
    @BindView(R.id.userinfo_notify_bookshelf_btn_switch)
    SwitchButton userinfoNotifyBookshelfBtnSwitch;
    @BindView(R.id.userinfo_freebookupdate_btn_switch)
    SwitchButton userinfoFreebookupdateBtnSwitch;
    @BindView(R.id.aboutus_qq_layout)
    LinearLayout aboutusQqLayout;
    @BindView(R.id.activity_btn_logout)
    Button activityBtnLogout;
    /**
     * Null when no user JSON is stored or it fails to parse. That null both hides the logout
     * button and makes the switches read from local preferences.
     */
    NetUserInfo userInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        String versionName = AppUtils.getAppVersion(this);
        aboutusVersionName.setText("当前版本:" + versionName);
        aboutusVersionCode.setText("V " + versionName);
        // Any exception from measuring the cache leaves the size label blank instead of failing
        // the screen.
        try {
            String totalCacheSize = CacheUtils.getTotalCacheSize(this);
            aboutusCacheSize.setText(totalCacheSize);
        } catch (Exception e) {
            aboutusCacheSize.setText("");
        }

        String userJson = AppPreferences.getInstance(this).getUserInfo();
        // An empty or missing string skips parsing, so userInfo keeps its default null.
        if (!TextUtils.isEmpty(userJson)) {
            Gson gson = new Gson();
            try {
                userInfo = gson.fromJson(userJson, NetUserInfo.class);
            } catch (Exception e) {
                userInfo = null;
            }
        }
        if (userInfo != null) {
            activityBtnLogout.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, not GONE, so the button keeps its place in the layout.
            activityBtnLogout.setVisibility(View.INVISIBLE);
        }
        initSwitches();
        // The QQ row, the switches and the logout button are wired here in code, not through
        // @OnClick, so the view binding neither sets nor clears these listeners.
        aboutusQqLayout.setOnLongClickListener(new AboutUsLongClickListener(this));

        activityBtnLogout.setBackgroundResource(R.drawable.comm_btn_pressed_drawable);
        activityBtnLogout.setOnClickListener(new LogoutClickListener(this));
    }

    @OnClick(R.id.activity_setting_back_imv)
    public void onBackImg() {
        this.finish();
    }
    /**
     * Delegates the whole update check to AppHelper.checkUpdate, passing this activity and false.
     */
    @OnClick(R.id.aboutus_version_btn_check)
    public void onCheckVersion() {
        AppHelper.checkUpdate(this, false);
    }

    /**
     * Nothing is cleared in this method; the dialog hands its positive and negative buttons to
     * ClearCacheConfirmListener and ClearCacheCancelListener.
     */
    @OnClick(R.id.aboutus_version_btn_cache_clean)
    public void onCleanCache() {

        // 清理缓存确认对话框
        new MaterialDialog.Builder(this)
                .title("提示")
                .positiveText("确定").positiveColorRes(R.color.color_book_title)
                .negativeText("取消").negativeColorRes(R.color.color_book_brief)
                .content("清理缓存不会删除缓存的书籍，不会影响软件的正常使用")
                .onNegative(new ClearCacheCancelListener(this))
                .onPositive(new ClearCacheConfirmListener(this))
                .show();
    }

    @OnClick(R.id.aboutus_version_btn_shensu)
    public void onShensu() {
        // Starts ShenSuActivity with no extras; that screen reads nothing from the intent.
        Intent intent = new Intent(this, ShenSuActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.aboutus_version_btn_feedback)
    public void onFeedBack() {
        // Starts FeedBackActivity with no extras; that screen reads nothing from the intent.
        Intent intent = new Intent(this, FeedBackActivity.class);
        startActivity(intent);
    }

    /**
     * Opens an in-app web page. The URL is RequestUtils.getBaseUrl's value followed by
     * "app/searchbook/mianze". The 2 dp value is converted to pixels for the current screen
     * density.
     */
    @OnClick(R.id.aboutus_version_btn_mianze)
    public void onMianZE() {
        // 在内置网页中打开免责声明页面
        new FinestWebView.Builder(this)
                .titleDefault("免责声明")
                .toolbarScrollFlags(5)
                .showIconMenu(false)
                .dividerHeight(0)
                .progressBarHeight(DensityUtils.dpToPx(SettingActivity.this, 2.0F))
                .progressBarColorRes(R.color.color_book_public)
                .showMenuRefresh(false)
                .showMenuFind(false)
                .showMenuShareVia(false)
                .showMenuCopyLink(false)
                .showMenuOpenWith(false)
                .showSwipeRefreshLayout(false)
                .show(RequestUtils.getBaseUrl(getBaseContext()) + "app/searchbook/mianze");
    }

    /**
     * Sets each switch without firing its listener and only then attaches the listeners, so
     * showing the stored state never calls them. With a user, the server flags decide the state;
     * without one, the values come from AppPreferences. It must run after userInfo is set, and
     * calling it again replaces the listeners.
     */
    public void initSwitches() {
        if (userInfo != null) {
            // Only a value of exactly 1 turns a switch on; for example,
            // getAutonotifyfreebookupdate() returning 0 or 2 leaves the free-book switch off.
            userinfoFreebookupdateBtnSwitch.setCheckedNoEvent(userInfo.getResult().getAutonotifyfreebookupdate() == 1);
            userinfoNotifyBookshelfBtnSwitch.setCheckedNoEvent(userInfo.getResult().getAutonotifybookshelf() == 1);
            userinfoNotifymsgBtnSwitch.setCheckedNoEvent(userInfo.getResult().getAutonotifymsg() == 1);
        } else {
            userinfoFreebookupdateBtnSwitch.setCheckedNoEvent(AppPreferences.getInstance(this).isNotifyFreeBook());
            userinfoNotifyBookshelfBtnSwitch.setCheckedNoEvent(AppPreferences.getInstance(this).isNotifyBookShelf());
            userinfoNotifymsgBtnSwitch.setCheckedNoEvent(AppPreferences.getInstance(this).isNotifyMsg());
        }
        userinfoFreebookupdateBtnSwitch.setOnCheckedChangeListener(new FreeUpdateCheckedListener(this));
        userinfoNotifyBookshelfBtnSwitch.setOnCheckedChangeListener(new BookshelfUpdateCheckedListener(this));
        userinfoNotifymsgBtnSwitch.setOnCheckedChangeListener(new MsgNotifyCheckedListener(this));
    }

    /**
     * Posts {"status":"<n>"} to the given url; newStatus 1 gives
     * {"status":"1"}. The call is not stored, so it is not cancelled when the activity is
     * destroyed.
     */
    final void submitStatus(String url, int newStatus) {
        HashMap<String, String> stringHashMap = new HashMap<>();
        Gson gson = new Gson();
        stringHashMap.put("status", "" + newStatus);
        String json = gson.toJson(stringHashMap);
        Logger.d("提交状态值:" + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // The url is passed unchanged to postForMap, and the response or failure goes to
        // SettingCallback.
        RetrofitClient
                .getApiService(SettingActivity.this)
                .postForMap(url, body)
                .enqueue(new SettingCallback(this));
    }


}
