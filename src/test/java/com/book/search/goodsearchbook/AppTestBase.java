/*
 * Subclasses run under Robolectric against one StubServer, started by the first @Before and kept
 * in a static field for the rest of the JVM. Each test then nulls the app's cached singletons by
 * reflection, commits the server's URL to the app's preferences and registers the real
 * DownloadBookService binder for bindService. signIn and shelve seed data by calling the server
 * synchronously on the test thread; screen calls answer on OkHttp threads and post to the paused
 * main looper, so waitUntil or answerCallsInFlight must run before their results show. @After
 * drains those calls before its other clean-up.
 */
package com.book.search.goodsearchbook;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import com.afollestad.materialdialogs.MaterialDialog;
import com.book.search.goodsearchbook.data.bean.BookChaptersBean;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.data.db.entry.DBGroupEntry;
import com.book.search.goodsearchbook.download.DownloadBookService;
import com.book.search.goodsearchbook.utils.AppPreferences;
import com.book.search.goodsearchbook.utils.BookEntityConverter;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import stubserver.State;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against the stand-in server: one server for the whole run, its address in the
 * app's server and image settings, and the app's static state (its database too) as a fresh
 * process has it before each test. Shared helpers: server users signed in, server books on the
 * shelf, clicks and texts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Seeded from the clock so the phones signIn makes differ between runs, and incrementAndGet
     * keeps them distinct within one; a seed of 42 makes the first phone 13900000043, as the
     * format pads the number to eight digits.
     */
    private static final AtomicInteger userSeq = new AtomicInteger((int) (System.nanoTime() % 1000000));
    protected static StubServer server;
    protected Application app;
    /** The real download service the screens bind to. */
    protected DownloadBookService downloadService;

    @Before
    public void pointAppAtServer() throws Exception {
        // Only the first test of the JVM starts the server; later tests reuse it, and nothing here
        // resets what earlier tests added to it apart from the failing map.
        if (server == null) {
            server = StubServer.start(0);
        }
        // Nulled so these statics are rebuilt as in a new process, the preferences and API client
        // then reading the URLs committed below instead of an earlier test's.
        clearStatic("com.book.search.goodsearchbook.utils.AppPreferences", "instance");
        clearStatic("com.book.search.goodsearchbook.utils.api.RetrofitClient", "apiService");
        clearStatic("org.litepal.LitePal", "helper");
        // A debounced click whose re-enable never ran (the test ended first) would mute the next test's.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        // A static flag as well, put back to true for each test whatever an earlier test left in
        // it.
        ReaderApplication.enabled = true;
        app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so both URLs are in place before any screen built later
        // reads them; one server answers both the API and the images.
        app.getSharedPreferences("goodsearchbookconf", Context.MODE_PRIVATE).edit()
                .putString("baseurl", server.baseUrl()).putString("imageurl", server.baseUrl()).commit();
        // Robolectric starts no service on bindService: hand the screens the real download service.
        downloadService = Robolectric.buildService(DownloadBookService.class).create().get();
        // Any bindService for this component name now gets this instance's binder, so the screens
        // and the tests share one service object.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadBookService.class),
                downloadService.onBind(new Intent(app, DownloadBookService.class)));
    }

    /**
     * As the process ends: no call of the app's still in flight, as its callback would run in the
     * next test against this test's app; the service's clean-up when its last client leaves (the
     * static download queue is emptied), and no cookie store left for the next test's app start.
     */
    @After
    public void endProcess() throws Exception {
        // Runs first so calls still in flight meet this test's failure map and service before
        // either is reset.
        answerCallsInFlight();
        server.failing.clear();
        downloadService.onUnbind(null);
        clearStatic("com.book.search.goodsearchbook.utils.api.RetrofitClient", "cookieJar");
    }

    /**
     * A missing class or field throws and fails setup; set(null, null) needs the field to be
     * static and not final.
     */
    private static void clearStatic(String className, String fieldName) throws Exception {
        Field field = Class.forName(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * Runs the main looper, its clock moving on, until the condition holds, while the network
     * threads answer.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        // The ten-second limit is wall-clock time; a condition already true returns before the
        // looper runs at all.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each pass moves the paused looper's clock 50 ms, running what falls due, then sleeps
            // 20 ms of real time so network threads can answer; the looper clock thus runs roughly
            // 2.5 times faster than the wall clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            LockSupport.parkNanos(20_000_000);
        }
    }

    /**
     * Lets the app's calls in flight answer, as a user's pace does: no OkHttp thread carries a
     * call's URL as its name (OkHttp names it so while the call runs), and the callbacks they
     * posted have run on the main looper.
     */
    protected static void answerCallsInFlight() {
        // Waits for the OkHttp threads first, then idle runs the callbacks they posted; idle runs
        // only tasks already due, not delayed ones.
        waitUntil(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("OkHttp http")));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for a second of its clock. */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A new user on the server, signed in through the app's API: the app holds its session cookie and its saved user info. */
    protected State.User signIn() throws Exception {
        return signIn(0, 0);
    }

    /** A new user on the server with this balance (coins, tickets), signed in through the app's API. */
    protected State.User signIn(int amount, int ticket) throws Exception {
        State.User u;
        synchronized (server.state()) {
            // The nickname reads get() after incrementAndGet, so it carries the same number as the
            // phone unless another thread increments in between.
            u = server.state().addUser(String.format("139%08d", userSeq.incrementAndGet()), "123456", "读者" + userSeq.get(), 1);
            u.amount = amount;
            u.giveticket = ticket;
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                "{\"phone\":\"" + u.phone + "\",\"pwd\":\"123456\"}");
        // execute runs the login on the test thread, so the cookie jar holds the session when this
        // returns; the response body is turned back into JSON and saved as the app's user info. A
        // failed login gives a null body, which Gson writes as null.
        AppPreferences.getInstance(app).saveUserInfo(new Gson().toJson(RetrofitClient.getApiService(app)
                .postForUserInfo("app/usercenter/phonepwdlogin", body).execute().body()));
        return u;
    }

    /** The server's book on the shelf as the app stores it: its row, its rule and its chapters. */
    protected DBBookEntry shelve(String bookid) throws Exception {
        return shelve(bookid, 0, null);
    }

    /** The server's book on the shelf, last opened at updateTime, in the group (null for none). */
    protected DBBookEntry shelve(String bookid, long updateTime, DBGroupEntry group) throws Exception {
        // A failed chapter request leaves body() null and throws NullPointerException here,
        // failing the test.
        BookChaptersBean.ResultBean net = RetrofitClient.getApiService(app).getBookChapters(bookid)
                .execute().body().getResult();
        DBBookEntry book = BookEntityConverter.fromChaptersBean(net);
        book.setBookUpdateTime(updateTime);
        book.setGroup(group);
        book.save();
        DataSupport.saveAll(BookEntityConverter.toChapterEntries(net.getChapters()));
        return book;
    }

    /** The home screen, past the first open (which shelves the recommended books), on the given tab: that tab's fragment. */
    protected <T extends Fragment> T homeTab(int index, Class<T> type) {
        // Clearing the first-open flag before the activity is built keeps it from shelving the
        // recommended books.
        AppPreferences.getInstance(app).setFirstOpen(false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewPager) home.findViewById(R.id.home_viewpager)).setCurrentItem(index);
        // The idle lets the pager attach the selected page's fragment before the manager's list is
        // searched; the first fragment of the type wins.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** A click, then the main looper's queue (ButterKnife takes one click per frame). */
    protected static void click(View v) {
        v.performClick();
        // Without the idle, work the click posts, ButterKnife's re-enable included, would not have
        // run before the next click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger put down and lifted at (x, y) of the view's own coordinates. */
    protected static void touch(View v, float x, float y) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Both events carry time 0 and go through dispatchTouchEvent, so the view's own touch
            // handling decides what the tap does.
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The dialog shown last, once the main looper has run. */
    protected static MaterialDialog dialog() {
        // settle gives a dialog posted to the looper a second to show; a latest dialog that is no
        // MaterialDialog throws ClassCastException.
        settle();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Requests the server has had so far for the path, any method. */
    protected static long requests(String path) {
        // Matching a space before the path keeps longer paths out: /app/x counts a line ending in
        // POST /app/x but not one ending in POST /api/app/x.
        return server.requestLog().stream().filter(r -> r.endsWith(" " + path)).count();
    }

    /** Row i of a list, laid out. */
    protected static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // findViewHolderForAdapterPosition returns null for a row not laid out within the
        // 4000-pixel height, and this line then throws NullPointerException.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The list scrolled to its end and laid out: its load-more footer, which then asks for the next page. */
    protected static View footer(RecyclerView list) {
        // The scroll takes effect only at the next layout, which row performs; an empty adapter
        // gives position -1 and fails.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        return row(list, list.getAdapter().getItemCount() - 1);
    }
}
