/*
 * Drives the settings, feedback and appeal screens through user actions and checks the effect on
 * the stub server, preferences, clipboard, download manager and push topics. Tests that need a
 * user call signIn first. Server-side effects are awaited with waitUntil because requests complete
 * off the test thread. Server records are read under the state lock, as in the base class.
 */
package com.book.search.goodsearchbook.account;

import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.setting.FeedBackActivity;
import com.book.search.goodsearchbook.setting.SettingActivity;
import com.book.search.goodsearchbook.setting.ShenSuActivity;
import com.book.search.goodsearchbook.utils.AppPreferences;
import com.push.PushClient;
import com.thefinestartist.finestwebview.FinestWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test per thing a user does on the settings screens, against the server. */
public class SettingsTest extends AccountTestBase {

    /**
     * A signed-in user sees the logout button, and a long press on the QQ row copies the shown
     * number to the clipboard.
     */
    @Test
    public void settingsShowVersionLogoutAndCopyTheQqNumber() throws Exception {
        signIn();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("当前版本:1.0", text(settings, R.id.aboutus_version_name));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.activity_btn_logout).getVisibility());
        settings.findViewById(R.id.aboutus_qq_layout).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(settings, R.id.aboutus_tv_qq), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * The cache starts at 1.00KB from the one 1024-byte file; after confirming the clean dialog it
     * reads 0.0M, a different format for the empty case, and the file is gone.
     */
    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        Files.write(new File(app.getCacheDir(), "page.tmp").toPath(), new byte[1024]);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("1.00KB", text(settings, R.id.aboutus_cache_size));
        click(settings.findViewById(R.id.aboutus_version_btn_cache_clean));
        click(dialog().getActionButton(DialogAction.POSITIVE));
        assertEquals("0.0M", text(settings, R.id.aboutus_cache_size));
        assertFalse(new File(app.getCacheDir(), "page.tmp").exists());
    }

    /** Off Wi-Fi, "upgrade" asks first; "later" remembers when. */
    @Test
    public void newerVersionOffersTheDownload() throws Exception {
        // Version number 2 exceeds versionCode 1, so the check offers an update.
        saveAppInfo(2);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected mobile network, not Wi-Fi, makes the upgrade ask for confirmation before
        // downloading.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        click(settings.findViewById(R.id.aboutus_version_btn_check));
        assertEquals("检测到新版本 v2.0", dialog().getTitleView().getText().toString());
        click(dialog().getActionButton(DialogAction.POSITIVE));
        assertEquals("当前非WIFI网络，是否继续？", dialog().getContentView().getText().toString());
        click(dialog().getActionButton(DialogAction.POSITIVE));
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor downloads = dm.query(new DownloadManager.Query());
        assertTrue(downloads.moveToFirst());
        // The expected URI is the server's base URL followed by the saved apkpath without its
        // leading slash.
        assertEquals(server.baseUrl() + "apk/goodsearchbook.apk", downloads.getString(downloads.getColumnIndex(DownloadManager.COLUMN_URI)));

        // A second check answered with the negative button stores a cancel time above zero.
        click(settings.findViewById(R.id.aboutus_version_btn_check));
        click(dialog().getActionButton(DialogAction.NEGATIVE));
        assertTrue(AppPreferences.getInstance(app).getCancelUpdateTime() > 0);
    }

    @Test
    public void disclaimerOpensTheServersPage() throws Exception {
        // The disclaimer button starts the web view activity with the server's mianze page as its
        // url extra.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.aboutus_version_btn_mianze));
        Intent web = shadowOf(settings).getNextStartedActivity();
        assertEquals(FinestWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "app/searchbook/mianze", web.getStringExtra("url"));
    }

    @Test
    public void noticeSwitchIsPostedAndKept() throws Exception {
        State.User u = signIn();
        // Subscribing first lets the test see the switch remove the topic.
        PushClient.subscribe("sysnotify");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.userinfo_notifymsg_btn_switch));
        // The server's copy of the flag changes only when the posted request lands, so it is
        // polled.
        waitUntil(() -> u.autonotifymsg == 0);
        assertFalse(AppPreferences.getInstance(app).isNotifyMsg());
        assertFalse(PushClient.getTopics().contains("sysnotify"));
    }

    @Test
    public void logoutClearsTheUserAndTellsTheServer() throws Exception {
        State.User u = signIn();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.activity_btn_logout));
        // Logout finishes the screen and clears the login locally at once, while the server
        // dropping the session has to be waited for.
        assertTrue(settings.isFinishing());
        assertFalse(AppPreferences.getInstance(app).isLoggedIn());
        waitUntil(() -> !hasSession(u));
    }

    /**
     * The newest report is the last in the list; this throws if none is stored yet, so call it
     * only after a submit has finished.
     */
    private static State.Report lastReport() {
        synchronized (server.state()) {
            List<State.Report> reports = server.state().reports;
            return reports.get(reports.size() - 1);
        }
    }

    @Test
    public void feedbackIsSentWithTheAppSuffix() throws Exception {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        type(feedback, R.id.activity_feedback_edt, "书读不了");
        click(feedback.findViewById(R.id.activity_feedback_submit));
        waitUntil(feedback::isFinishing);
        assertEquals("反馈成功", toast());
        assertEquals("feedback", lastReport().kind);
        // The sent message carries a suffix with the app name and version after the typed text, so
        // only its start is fixed.
        assertTrue(lastReport().msg.startsWith("书读不了【 Android-" + app.getString(R.string.app_name) + " V1.0-"));
    }

    @Test
    public void appealIsSent() throws Exception {
        ShenSuActivity appeal = Robolectric.buildActivity(ShenSuActivity.class).setup().get();
        type(appeal, R.id.activity_shensu_edt, "此书侵权");
        click(appeal.findViewById(R.id.activity_shensu_submit));
        waitUntil(appeal::isFinishing);
        assertEquals("申诉成功", toast());
        assertEquals("appeal", lastReport().kind);
        // The appeal text is stored unchanged, without the feedback suffix.
        assertEquals("此书侵权", lastReport().msg);
    }
}
