/*
 * Each test opens one account screen, feeds it input or server state, and checks the toast, the
 * next started activity or the server's request log. The log's size, taken before an action, is
 * the proof nothing was sent; server.failing forces chosen paths to fail; server state is changed
 * only under its lock. type and rowText come from AccountTestBase, wechatAnswer and userTab from
 * AccountTest.
 */
package com.book.search.goodsearchbook.account;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.book.search.goodsearchbook.HomeActivity;
import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.activity.ActivityBookNetShelf;
import com.book.search.goodsearchbook.activity.ActivityLogin;
import com.book.search.goodsearchbook.activity.ActivityReadExpericence;
import com.book.search.goodsearchbook.activity.ActivityRechargeCenter;
import com.book.search.goodsearchbook.activity.ActivityRegister;
import com.book.search.goodsearchbook.activity.ActivityTask;
import com.book.search.goodsearchbook.activity.ActivityUserBookAutoCharge;
import com.book.search.goodsearchbook.activity.ActivityUserCenter;
import com.book.search.goodsearchbook.fragment.UserCenterFragment;
import com.book.search.goodsearchbook.utils.AppPreferences;
import com.book.search.goodsearchbook.utils.TimeFormatUtils;
import com.book.search.goodsearchbook.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the account screens rest on: input checks, labels, task states, the reading threshold and failed loads. */
public class AccountRulesTest extends AccountTestBase {

    /**
     * getNextStartedActivity takes the intent off the queue, so successive calls see successive
     * starts; with none started it throws NullPointerException.
     */
    private static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** Each case also fails every later check, so the toast shows which check runs first; none sends a request. */
    @Test
    public void loginChecksRunInOrder() throws Exception {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        int requests = server.requestLog().size();
        // Case two has eleven digits but starts with 2, case three has ten starting with 1; both
        // get the phone message, so the leading digit and the length are each checked. Case five's
        // five-character password is one short of six.
        String[][] cases = {{"", "", "输入的手机号码为空"}, {"23800000000", "", "请输入正确的手机号码"},
                {"1380000000", "", "请输入正确的手机号码"}, {"13800000001", "", "密码不能为空"}, {"13800000001", "12345", "请输入最少6位的正确密码"}};
        for (String[] c : cases) {
            // Both fields are retyped every round, so no value carries over from the case before.
            type(login, R.id.login_edt_phonenum, c[0]);
            type(login, R.id.login_edt_code, c[1]);
            click(login.findViewById(R.id.login_btn_login));
            assertEquals(c[2], toast());
        }
        // An unchanged count shows every case stopped before a request.
        assertEquals(requests, server.requestLog().size());
    }

    /** A refused WeChat sign-in brings no code: the toast shows, the loading view goes, nothing is sent. */
    @Test
    public void wechatRefusalSendsNothing() throws Exception {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        click(login.findViewById(R.id.ll_user_login_quick_wx));
        // Counted after the WeChat click, so only what the refused answer might send is measured.
        int requests = server.requestLog().size();
        // wechatAnswer(null) carries no code and a nonzero error code; create alone is enough for
        // the entry activity to handle the intent.
        Robolectric.buildActivity(WXEntryActivity.class, AccountTest.wechatAnswer(null)).create();
        assertEquals("软件未被微信授权", toast());
        assertEquals(View.GONE, login.findViewById(R.id.login_avloding_view).getVisibility());
        assertEquals(requests, server.requestLog().size());
    }

    @Test
    public void registerChecksRunInOrder() throws Exception {
        ActivityRegister register = Robolectric.buildActivity(ActivityRegister.class).setup().get();
        int requests = server.requestLog().size();
        // Case five's confirmation swaps two digits, 123465 against 123456, to reach the mismatch
        // check; the last case passes everything but the empty nickname.
        String[][] cases = {{"", "", "", "", "手机号码不能为空"}, {"1390000000", "", "", "", "输入正确的手机号码"},
                {"13900000000", "", "", "", "密码不能为空"}, {"13900000000", "12345", "", "", "密码长度最少6位"},
                {"13900000000", "123456", "123465", "", "两次输入的密码不一致"}, {"13900000000", "123456", "123456", "", "昵称不能为空"}};
        for (String[] c : cases) {
            type(register, R.id.register_edt_phonenum, c[0]);
            type(register, R.id.register_edt_pwd, c[1]);
            type(register, R.id.register_edt_sure_pwd, c[2]);
            type(register, R.id.register_edt_nickname, c[3]);
            click(register.findViewById(R.id.activity_register_btn_register));
            assertEquals(c[4], toast());
        }
        assertEquals(requests, server.requestLog().size());
    }

    /** Logged out, the user tab invites a login and its account shortcuts and paying open the login screen. */
    @Test
    public void loggedOutShortcutsOpenTheLoginScreen() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View tab = AccountTest.userTab(home);
        assertEquals("点击登录", text(tab, R.id.activity_usercenter_nickname));
        for (int id : new int[]{R.id.activity_usercenter_nickname, R.id.userinfo_view_bookshelf, R.id.usercenter_book_autocharge_item,
                R.id.activity_usercenter_btn_read_history, R.id.activity_usercenter_btn_chongzhi_order, R.id.activity_usercenter_btn_xiaofei_order}) {
            // next consumes each start, so each assertion sees only the activity its own click
            // opened.
            click(tab.findViewById(id));
            assertEquals(ActivityLogin.class.getName(), next(home));
        }
        ActivityRechargeCenter centre = Robolectric.buildActivity(ActivityRechargeCenter.class).setup().get();
        RecyclerView list = centre.findViewById(R.id.activity_chargecenter_recyclerview);
        // Waits for the price list's adapter, so the payment button is tried with the table
        // loaded.
        waitUntil(() -> list.getAdapter() != null);
        click(centre.findViewById(R.id.activity_chargecenter_alipay));
        assertEquals(ActivityLogin.class.getName(), next(centre));
    }

    /** vip 1 is the monthly member, 2 the yearly one, anything else a plain member. */
    @Test
    public void vipLabelFollowsTheServersVip() throws Exception {
        State.User u = signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View tab = AccountTest.userTab(home);
        int[] vips = {1, 2, 3};
        String[] labels = {"包月会员", "黄金包年会员", "普通会员"};
        for (int i = 0; i < vips.length; i++) {
            // Earlier refreshes are drained first, so the label awaited comes from this round's
            // refresh and not a late answer from the last.
            answerCallsInFlight();
            synchronized (server.state()) {
                u.vip = vips[i];
            }
            click(tab.findViewById(R.id.item_btn_refresh));
            // Copied to a local because the lambda cannot read the changing loop index.
            String label = labels[i];
            waitUntil(() -> text(tab, R.id.activity_usercenter_vip_type_tv).equals(label));
        }
    }

    /**
     * Failed loads: without the price table a pay button orders nothing, the user centre and the
     * user tab keep the saved user, and the auto-buy list stops its spinner.
     */
    @Test
    public void failedLoadsLeaveTheScreensUsable() throws Exception {
        signIn();
        // Set before any screen opens, so the first load of each screen fails.
        server.failing.put("/app/charge_v3/getchargelist", 500);
        server.failing.put("/app/usercenter/getuserinfo", 0);
        server.failing.put("/app/usercenter/userbookautocharge/pagenum/0", 0);
        ActivityRechargeCenter centre = Robolectric.buildActivity(ActivityRechargeCenter.class).setup().get();
        answerCallsInFlight();
        // Counted after the recharge centre's own loads have answered, so the pay click alone is
        // measured.
        long orders = requests("/app/usercenter/hftpay");
        click(centre.findViewById(R.id.activity_chargecenter_wechatpay));
        assertEquals("请选择充值金额", toast());
        assertEquals(orders, requests("/app/usercenter/hftpay"));
        Robolectric.buildActivity(ActivityUserCenter.class).setup();
        homeTab(4, UserCenterFragment.class);
        ActivityUserBookAutoCharge autoBuy = Robolectric.buildActivity(ActivityUserBookAutoCharge.class).setup().get();
        answerCallsInFlight();
        // Still logged in after the user-info load failed, so the saved user was kept.
        assertTrue(AppPreferences.getInstance(app).isLoggedIn());
        assertFalse(((SwipeRefreshLayout) autoBuy.findViewById(R.id.activity_book_autocharge_layout_swipeLayout)).isRefreshing());
        // The latest toast comes from the auto-buy screen, opened last.
        assertEquals("获取数据失败", toast());
    }

    @Test
    public void loggedOutTaskRowsAskForLoginOrARecharge() throws Exception {
        ActivityTask tasks = Robolectric.buildActivity(ActivityTask.class).setup().get();
        RecyclerView list = tasks.findViewById(R.id.activity_new_user_task_recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("登录领取", rowText(list, 0, R.id.item_user_task_done));
        click(row(list, 0).findViewById(R.id.item_user_task_done));
        assertEquals(ActivityLogin.class.getName(), next(tasks));
        assertEquals("去完成", rowText(list, 1, R.id.item_user_task_done));
        click(row(list, 1).findViewById(R.id.item_user_task_done));
        assertEquals(ActivityRechargeCenter.class.getName(), next(tasks));
    }

    /**
     * The reading task offers its reward from 1800 seconds of today's reading on the device; the
     * server pays it once its own record of today's reading gets there too.
     */
    @Test
    public void readingTaskThreshold() throws Exception {
        State.User u = signIn();
        // 1799 seconds is 29 minutes 59 seconds, the 00:29:59 asserted below, one second short of
        // the 1800 threshold; the click then sends nothing.
        AppPreferences.getInstance(app).addReadTime(TimeFormatUtils.formatToday(), 1799);
        ActivityTask tasks = Robolectric.buildActivity(ActivityTask.class).setup().get();
        RecyclerView list = tasks.findViewById(R.id.activity_new_user_task_recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("00:29:59", rowText(list, 3, R.id.item_user_task_done));
        int requests = server.requestLog().size();
        click(row(list, 3).findViewById(R.id.item_user_task_done));
        assertEquals(requests, server.requestLog().size());

        AppPreferences.getInstance(app).addReadTime(TimeFormatUtils.formatToday(), 1);
        // The added second makes 1800; loadTasks rebuilds the rows so the button offers the
        // reward, yet the server, with no reading on record, refuses the first claim.
        tasks.loadTasks();
        waitUntil(() -> rowText(list, 3, R.id.item_user_task_done).equals("领取奖励"));
        click(row(list, 3).findViewById(R.id.item_user_task_done));
        waitUntil(() -> "今日阅读未满30分钟".equals(toast()));
        synchronized (server.state()) {
            // Once the server's own record reaches 1800 seconds, the same click succeeds and the
            // row turns to claimed.
            server.state().addReading(u, "1001", 1800);
        }
        click(row(list, 3).findViewById(R.id.item_user_task_done));
        waitUntil(() -> "领取成功".equals(toast()));
        waitUntil(() -> rowText(list, 3, R.id.item_user_task_done).equals("已领取"));
    }

    @Test
    public void readStatisticsToastNoDataAndNotLoggedIn() throws Exception {
        // Built logged out first, then again after sign-in with no readings, so the two toasts are
        // told apart.
        Robolectric.buildActivity(ActivityReadExpericence.class).setup();
        waitUntil(() -> "用户暂无数据或者未登录".equals(toast()));
        signIn();
        Robolectric.buildActivity(ActivityReadExpericence.class).setup();
        waitUntil(() -> "暂无阅读数据".equals(toast()));
    }

    /** An empty cloud shelf has nothing to sync: the toast says so. */
    @Test
    public void emptyCloudShelfIsAlreadySynced() throws Exception {
        signIn();
        ActivityBookNetShelf shelf = Robolectric.buildActivity(ActivityBookNetShelf.class).setup().get();
        View sync = shelf.findViewById(R.id.btn_netbook_shelf_tongbu);
        // The click waits until the screen enables the button.
        waitUntil(sync::isEnabled);
        click(sync);
        assertEquals("已经同步", toast());
    }
}
