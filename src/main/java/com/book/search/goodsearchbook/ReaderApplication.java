/*
 * Runs once per process before any activity, so everything it initializes is ready when
 * SplashActivity reads the database. It registers the two reader receivers on the application
 * itself, so they last for the whole process. It also offers static helpers that turn a push topic
 * on or off.
 */
package com.book.search.goodsearchbook;

import android.app.Application;
import android.content.IntentFilter;

import com.book.search.goodsearchbook.utils.PaymentManager;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.push.PushClient;
import com.yanzhenjie.nohttp.NoHttp;

import org.litepal.LitePal;

/**
 * Sets up the database, NoHttp's cookies, payments and push before any screen, and gates the
 * reader: one reader opens at a time, the next only after the open one has broadcast its exit.
 */
public class ReaderApplication extends Application {
    /**
     * Shared with ExitReadReceiver, which sets it back to true. It starts true so that the first
     * reader can open.
     */
    public static boolean enabled = true;

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
        NoHttp.initialize(RetrofitClient.getCookieJar(this));
        PaymentManager.getInstance().init(this);
        PushClient.register(this);
        registerReceiver(new ExitReadReceiver(this), new IntentFilter("com.welreza.searchbook.exitread"));
        registerReceiver(new ReadTimeReceiver(), new IntentFilter("com.book.search.goodsearchbook.readtimereceiver"));
    }

    /**
     * on 1 subscribes the device to the topic, 0 unsubscribes it.
     */
    public static void updatePushTopic(String topic, int on) {
        // Any value other than 1, for example 2, unsubscribes.
        if (on == 1) {
            PushClient.subscribe(topic);
        } else {
            unsubscribePushTopic(topic);
        }
    }

    public static void unsubscribePushTopic(String topic) {
        PushClient.unsubscribe(topic);
    }
}
