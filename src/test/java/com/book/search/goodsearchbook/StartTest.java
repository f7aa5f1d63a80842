package com.book.search.goodsearchbook;

import android.content.Intent;

import com.book.search.goodsearchbook.bookshelf.BookShelfFragment;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.data.db.entry.DBChapterEntry;
import com.book.search.goodsearchbook.utils.AppPreferences;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    private SplashActivity launch() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void launcherLeadsToHomeWithItsFiveTabs() throws Exception {
        SplashActivity splash = launch();
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertEquals(5, home.homeTabNagvitation.getTabCount());
        assertTrue(home.homeViewPager.getAdapter().instantiateItem(home.homeViewPager, 0) instanceof BookShelfFragment);
    }

    @Test
    public void splashSavesTheAppInfo() throws Exception {
        launch();
        waitUntil(() -> AppPreferences.getInstance(app).getAppInfo().containsKey("versionnum"));
    }

    @Test
    public void updatedShelfBookIsMarkedAndGetsItsNewChapters() throws Exception {
        DBBookEntry book = new DBBookEntry();
        book.setBookId("1001");
        book.setBooknewestChapterUpdateTime("2024-03-01 08:00:00");
        book.save();
        DBChapterEntry first = new DBChapterEntry();
        first.setBookId("1001");
        first.save();

        launch();
        waitUntil(() -> DataSupport.where("bookid = ?", "1001").count(DBChapterEntry.class) == 4);
        List<DBBookEntry> books = DataSupport.where("bookid = ?", "1001").find(DBBookEntry.class);
        assertEquals(1, books.get(0).getBooknowstatus());
        assertEquals("2024-03-04 08:00:00", books.get(0).getBooknewestChapterUpdateTime());
    }

    @Test
    public void requestWithAWrongSignIsRefused() throws Exception {
        String url = server.baseUrl() + "app/usercenter/getuserinfo?time=1&appkey="
                + app.getString(R.string.APPKEY) + "&sign=" + InterfaceSign.sign(app, "another key", "1");
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(403, response.code());
        }
    }

    @Test
    public void baseUrlIsTheSettingElseTheGivenAddress() {
        assertEquals(server.baseUrl(), AppPreferences.getInstance(app).getBaseUrl());
        app.getSharedPreferences("goodsearchbookconf", 0).edit().remove("baseurl").commit();
        assertEquals("https://api.novelhost.example/", AppPreferences.getInstance(app).getBaseUrl());
    }
}
