/*
 * Each test signs in through signIn or the real login screens, changes the StubServer's users
 * under its lock, then drives a screen and checks what the app saved, what the server recorded and
 * which activity started next. savedUsername reads the user back from the app's preferences;
 * userTab and userCentre reach the user tab and user centre as a user would, and wechatAnswer and
 * userTab also serve AccountRulesTest. Hooks set on Tencent, its UserInfo and the payment plugin
 * are reset in finally blocks so later tests meet their defaults.
 */
package com.book.search.goodsearchbook.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.book.search.goodsearchbook.HomeActivity;
import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.activity.ActivityBookNetShelf;
import com.book.search.goodsearchbook.activity.ActivityBuyChapterList;
import com.book.search.goodsearchbook.activity.ActivityChargeHistory;
import com.book.search.goodsearchbook.activity.ActivityLogin;
import com.book.search.goodsearchbook.activity.ActivityMsg;
import com.book.search.goodsearchbook.activity.ActivityReadExpericence;
import com.book.search.goodsearchbook.activity.ActivityRechargeCenter;
import com.book.search.goodsearchbook.activity.ActivityRegister;
import com.book.search.goodsearchbook.activity.ActivityTask;
import com.book.search.goodsearchbook.activity.ActivityUserBookAutoCharge;
import com.book.search.goodsearchbook.activity.ActivityUserCenter;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.data.db.entry.DBChapterEntry;
import com.book.search.goodsearchbook.detail.BookDetailActivity;
import com.book.search.goodsearchbook.fragment.UserCenterFragment;
import com.book.search.goodsearchbook.netbean.NetUserInfo;
import com.book.search.goodsearchbook.utils.AppPreferences;
import com.book.search.goodsearchbook.wxapi.WXEntryActivity;
import com.google.gson.Gson;
import com.push.PushClient;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;
import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test per thing a user does in the account area, each through the screens against the server. */
public class AccountTest extends AccountTestBase {

    /**
     * Parses the saved user JSON as NetUserInfo; with nothing saved, Gson returns null and
     * getResult throws NullPointerException.
     */
    private String savedUsername() {
        return new Gson().fromJson(AppPreferences.getInstance(app).getUserInfo(), NetUserInfo.class).getResult().getUsername();
    }

    @Test
    public void phoneLoginShowsAFailureThenSavesTheUserAndCloses() throws Exception {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        click(login.findViewById(R.id.tv_user_login_quick_switch));
        type(login, R.id.login_edt_phonenum, "13800000001");
        // The seven-digit wrong password first shows the failure toast while the screen stays
        // open; the right one then lets it finish.
        type(login, R.id.login_edt_code, "1234567");
        click(login.findViewById(R.id.login_btn_login));
        waitUntil(() -> "登陆失败".equals(toast()));
        type(login, R.id.login_edt_code, "123456");
        click(login.findViewById(R.id.login_btn_login));
        waitUntil(login::isFinishing);
        assertEquals("书友甲", savedUsername());
        NetUserInfo saved = new Gson().fromJson(AppPreferences.getInstance(app).getUserInfo(), NetUserInfo.class);
        // The user's id, turned into a string, must be among the push topics after login.
        assertTrue(PushClient.getTopics().contains("" + saved.getResult().getId()));
    }

    @Test
    public void registerCreatesTheAccountAndSignsIn() throws Exception {
        // The last eight digits of the clock's milliseconds, zero-padded, make the phone:
        // milliseconds ending in 01234567 give 13601234567, so reruns against the same server
        // seldom repeat a phone.
        String phone = String.format("136%08d", System.currentTimeMillis() % 100000000);
        ActivityRegister register = Robolectric.buildActivity(ActivityRegister.class).setup().get();
        type(register, R.id.register_edt_phonenum, phone);
        type(register, R.id.register_edt_pwd, "secret1");
        type(register, R.id.register_edt_sure_pwd, "secret1");
        type(register, R.id.register_edt_nickname, "新读者");
        click(register.findViewById(R.id.activity_register_btn_register));
        waitUntil(register::isFinishing);
        assertEquals("注册成功", toast());
        assertEquals("新读者", savedUsername());
        synchronized (server.state()) {
            // The server's user record holds the password exactly as typed, which shows the form
            // sent it.
            assertEquals("secret1", server.state().usersByPhone.get(phone).password);
        }
    }

    /** WeChat's answer to the sign-in request: the intent that opens WXEntryActivity, as WeChat's SDK checks it. */
    static Intent wechatAnswer(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        // A null code goes with a nonzero error code, the refusal AccountRulesTest plays; a real
        // code goes with 0.
        resp.errCode = code == null ? -4 : 0;
        Bundle bundle = new Bundle();
        // toBundle writes the response's fields into the bundle that becomes the intent's extras.
        resp.toBundle(bundle);
        // The checksum extra is computed from the same content, version and package passed in the
        // other extras, so all of them must change together.
        String content = "weixin://sendresp?appid=wx0000000000000000";
        return new Intent().putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x25000000)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, 0x25000000, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", 1);
    }

    @Test
    public void wechatCodeComesBackThroughTheEntryActivity() throws Exception {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        click(login.findViewById(R.id.ll_user_login_quick_wx));
        // nanoTime makes each code unique; create alone lets the entry activity handle the intent
        // and finish, and the login screen finishes once the app has signed in with the code.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, wechatAnswer("code" + System.nanoTime())).create().get();
        assertTrue(entry.isFinishing());
        waitUntil(login::isFinishing);
        assertEquals("微信用户", savedUsername());
    }

    @Test
    public void qqLoginPostsTheProfileAndSignsIn() throws Exception {
        // The openid is unique per run; the profile object supplies the nickname asserted below.
        Tencent.setTestUser(new JSONObject().put("openid", "qq" + System.nanoTime()).put("access_token", "t").put("expires_in", "7776000"));
        JSONObject profile = new JSONObject().put("ret", 0).put("nickname", "企鹅读者").put("gender", "女").put("province", "广东")
                .put("city", "深圳").put("figureurl_qq_2", "").put("vip", "0").put("level", "0").put("is_yellow_vip", "0")
                .put("is_yellow_year_vip", "0").put("yellow_vip_level", "0");
        com.tencent.connect.UserInfo.setTestUserInfo(profile);
        try {
            ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
            click(login.findViewById(R.id.ll_user_login_quick_qq));
            waitUntil(login::isFinishing);
            assertEquals("企鹅读者", savedUsername());
        } finally {
            // Cleared even when the test fails, so no later test signs in with this user.
            Tencent.setTestUser(null);
            com.tencent.connect.UserInfo.setTestUserInfo(null);
        }
    }

    static View userTab(HomeActivity home) {
        ((ViewPager) home.findViewById(R.id.home_viewpager)).setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserCenterFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no user tab");
    }

    @Test
    public void userTabShowsTheServersUserAndPostsTheAutoBuySwitch() throws Exception {
        State.User u = signIn();
        synchronized (server.state()) {
            // Set after sign-in, so the coin text awaited below can only come from the tab's own
            // load.
            u.giveticket = 7;
        }
        // Auto-buy starts off locally, so the switch's click must turn it on both at the server
        // and in the preferences.
        AppPreferences.getInstance(app).setAutoCharge(false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View tab = userTab(home);
        waitUntil(() -> text(tab, R.id.activity_usercenter_amount_tv).equals("7乐币"));
        assertEquals(u.nickname, text(tab, R.id.activity_usercenter_nickname));
        click(tab.findViewById(R.id.userinfo_autocharge_btn_switch));
        waitUntil(() -> u.autocharge == 1);
        assertTrue(AppPreferences.getInstance(app).isAutoCharge());
        click(tab.findViewById(R.id.userinfo_view_bookshelf));
        assertEquals(ActivityBookNetShelf.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The signed-in user's centre, opened by a tap on the user tab's nickname. */
    ActivityUserCenter userCentre() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View tab = userTab(home);
        click(tab.findViewById(R.id.activity_usercenter_nickname));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityUserCenter.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ActivityUserCenter.class, next).setup().get();
    }

    @Test
    public void userCentreRefreshesFromTheServerAndLogsOut() throws Exception {
        State.User u = signIn();
        synchronized (server.state()) {
            // Set after sign-in, so the 12 shown must come from the centre's own refresh.
            u.amount = 12;
        }
        ActivityUserCenter centre = userCentre();
        waitUntil(() -> text(centre, R.id.activity_usercenter_amount_tv).equals("12乐币"));
        // The refresh is drained before logging out, so no late callback can act after the logout.
        answerCallsInFlight();
        click(centre.findViewById(R.id.activity_usercenter_btn_logout));
        assertTrue(centre.isFinishing());
        assertFalse(AppPreferences.getInstance(app).isLoggedIn());
        // The server's session ends asynchronously, so it is awaited.
        waitUntil(() -> !hasSession(u));
    }

    @Test
    public void messagesListTheServersNewestFirst() throws Exception {
        ActivityMsg msg = Robolectric.buildActivity(ActivityMsg.class).setup().get();
        RecyclerView list = msg.findViewById(R.id.activity_msg_recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("限时免费", rowText(list, 0, R.id.notify_msg_title));
    }

    @Test
    public void readStatisticsListTheBooksRead() throws Exception {
        State.User u = signIn();
        synchronized (server.state()) {
            // Two readings of book 1001 and one with no book give two rows: the book read twice
            // and the other-free-books row. The seconds add to 600 + 300 + 60 = 960, 16 minutes,
            // matching the 16: asserted below.
            server.state().addReading(u, "1001", 600);
            server.state().addReading(u, "1001", 300);
            server.state().addReading(u, "", 60);
        }
        ActivityUserCenter centre = userCentre();
        click(centre.findViewById(R.id.activity_usercenter_readexperience));
        ActivityReadExpericence stats = Robolectric.buildActivity(ActivityReadExpericence.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        RecyclerView list = stats.findViewById(R.id.activity_read_experience_reayclerview);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("青云剑客", rowText(list, 0, R.id.item_readexperience_bookname));
        assertEquals("阅读2次", rowText(list, 0, R.id.item_readexperience_readnum));
        assertEquals("其他免费书籍", rowText(list, 1, R.id.item_readexperience_bookname));
        assertEquals("16:", text(stats, R.id.activity_read_experience_reader_time_num_tv));
    }

    @Test
    public void loginRewardIsClaimed() throws Exception {
        State.User u = signIn();
        ActivityTask tasks = Robolectric.buildActivity(ActivityTask.class).setup().get();
        RecyclerView list = tasks.findViewById(R.id.activity_new_user_task_recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        // The button is looked up again after the claim, since the list may rebind its rows.
        View claim = row(list, 0).findViewById(R.id.item_user_task_done);
        assertEquals("领取", text(row(list, 0), R.id.item_user_task_done));
        click(claim);
        waitUntil(() -> "领取成功".equals(toast()));
        assertEquals("领取成功,获得20乐币", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.popview_tip_text));
        // signIn gave the user no tickets, so the 20 credited equals the reward in the dialog.
        assertEquals(20, u.giveticket);
        waitUntil(() -> text(row(list, 0), R.id.item_user_task_done).equals("已完成"));
        long claims = requests("/app/usertask/getrewards");
        // A second click on the finished row must send no further reward request.
        click(row(list, 0).findViewById(R.id.item_user_task_done));
        answerCallsInFlight();
        assertEquals(claims, requests("/app/usertask/getrewards"));
    }

    @Test
    public void perBookAutoBuySwitchIsPosted() throws Exception {
        State.User u = signIn();
        synchronized (server.state()) {
            // Book 1001's auto-buy starts on at the server, so the switch's click must post it
            // off, to 0.
            u.bookAutocharge.put("1001", 1);
        }
        ActivityUserBookAutoCharge screen = Robolectric.buildActivity(ActivityUserBookAutoCharge.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.activity_book_autocharge_recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("青云剑客", rowText(list, 0, R.id.item_book_autocharge_bookname));
        click(row(list, 0).findViewById(R.id.item_book_autocharge_switch));
        waitUntil(() -> u.bookAutocharge.get("1001") == 0);
    }

    @Test
    public void rechargeOrdersTheChosenPackageAndClosesOnlyOncePaid() throws Exception {
        State.User u = signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(userTab(home).findViewById(R.id.userinfo_view_charge));
        ActivityRechargeCenter centre = Robolectric.buildActivity(ActivityRechargeCenter.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Lets layout and posted work run before the history link's window position is read.
        settle();
        View history = centre.findViewById(R.id.tv_rechargecenter_history);
        int[] at = new int[2];
        history.getLocationInWindow(at);
        // The tap goes to the decor view at the link's centre, so the window's own touch dispatch
        // must route it to the link.
        touch(centre.getWindow().getDecorView(), at[0] + history.getWidth() / 2f, at[1] + history.getHeight() / 2f);
        settle();
        assertEquals(ActivityChargeHistory.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        RecyclerView list = centre.findViewById(R.id.activity_chargecenter_recyclerview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        // Row 2 of the four packages is the one the order below records as 50.
        click(row(list, 2));
        click(centre.findViewById(R.id.activity_chargecenter_wechatpay));
        // Without the paid hook the payment ends cancelled: the screen stays and the server's
        // order is kept unpaid, status 0.
        waitUntil(() -> "支付取消".equals(toast()));
        assertFalse(centre.isFinishing());
        synchronized (server.state()) {
            assertEquals(50, u.orders.get(0).orderamount);
            assertEquals(0, u.orders.get(0).orderstatus);
        }
        // With setTestPaid(true) the same click must close the screen; finally restores false even
        // if the wait fails.
        com.hftpay.plugin.a_2.setTestPaid(true);
        try {
            click(centre.findViewById(R.id.activity_chargecenter_wechatpay));
            waitUntil(centre::isFinishing);
            assertEquals("支付成功", toast());
        } finally {
            com.hftpay.plugin.a_2.setTestPaid(false);
        }
    }

    @Test
    public void rechargeAndSpendHistoriesListTheUsersOrders() throws Exception {
        State.User u = signIn();
        synchronized (server.state()) {
            State.Order o = new State.Order();
            o.ordernum = "2024010100000001";
            o.orderamount = 30;
            o.payname = "在线支付";
            o.platform = "Android";
            // The order's status is left at its default, which the list shows as unpaid.
            u.orders.add(o);
            // Two purchases of 10 in the same book appear as one row totalling 20, so the spend
            // list sums per book.
            for (int i = 0; i < 2; i++) {
                State.Purchase p = new State.Purchase();
                p.bookid = "1001";
                p.amount = 10;
                u.purchases.add(p);
            }
        }
        ActivityChargeHistory charges = Robolectric.buildActivity(ActivityChargeHistory.class).setup().get();
        RecyclerView chargeList = charges.findViewById(R.id.activity_order__recyclerview);
        waitUntil(() -> chargeList.getAdapter().getItemCount() == 1);
        assertEquals("30元", rowText(chargeList, 0, R.id.history_order_amount));
        assertEquals("未支付", rowText(chargeList, 0, R.id.history_order_status));
        ActivityBuyChapterList spent = Robolectric.buildActivity(ActivityBuyChapterList.class).setup().get();
        RecyclerView spentList = spent.findViewById(R.id.activity_order__recyclerview);
        waitUntil(() -> spentList.getAdapter().getItemCount() == 1);
        assertEquals("20", rowText(spentList, 0, R.id.history_total_amount));
    }

    @Test
    public void cloudShelfSyncsItsBooksWithTheirChapters() throws Exception {
        State.User u = signIn();
        synchronized (server.state()) {
            u.shelf.add("1001");
            u.shelf.add("2001");
        }
        ActivityBookNetShelf shelf = Robolectric.buildActivity(ActivityBookNetShelf.class).setup().get();
        RecyclerView list = shelf.findViewById(R.id.activity_net_bookshelf_recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Row 1 opens the book's detail screen before the sync is tried.
        click(row(list, 1));
        assertEquals(BookDetailActivity.class.getName(), shadowOf(shelf).getNextStartedActivity().getComponent().getClassName());
        click(shelf.findViewById(R.id.btn_netbook_shelf_tongbu));
        // Waiting on book 2001's four chapters shows the sync stored chapters as well as rows, and
        // the count of two shows neither book was saved twice.
        waitUntil(() -> DataSupport.where("bookid = ?", "2001").count(DBChapterEntry.class) == 4);
        assertEquals(2, DataSupport.findAll(DBBookEntry.class).size());
        assertEquals("同步完毕", text(shelf, R.id.btn_netbook_shelf_tongbu));
    }
}
