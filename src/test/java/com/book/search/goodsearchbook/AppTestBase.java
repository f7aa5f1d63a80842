package com.book.search.goodsearchbook;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.book.search.goodsearchbook.download.DownloadBookService;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against the stand-in server: one server for the whole run, its address in the
 * app's base-URL setting, and the app's cached singletons dropped before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;
    protected Application app;

    @Before
    public void pointAppAtServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        clearStatic("com.book.search.goodsearchbook.utils.AppPreferences", "instance");
        clearStatic("com.book.search.goodsearchbook.utils.api.RetrofitClient", "apiService");
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("goodsearchbookconf", Context.MODE_PRIVATE).edit()
                .putString("baseurl", server.baseUrl()).commit();
        // Robolectric starts no service on bindService: hand the screens the real download service.
        DownloadBookService service = Robolectric.buildService(DownloadBookService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadBookService.class),
                service.onBind(new Intent(app, DownloadBookService.class)));
    }

    private static void clearStatic(String className, String fieldName) throws Exception {
        Field field = Class.forName(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * Runs the main looper, its clock moving on, until the condition holds, while the network
     * threads answer.
     */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
