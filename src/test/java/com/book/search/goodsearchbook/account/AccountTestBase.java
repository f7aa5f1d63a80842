/*
 * Helpers shared by the account tests: they check the stub server's sessions under its state lock,
 * store app info in preferences the way the splash would, and read or type into views of an
 * activity or a list row.
 */
package com.book.search.goodsearchbook.account;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.book.search.goodsearchbook.AppTestBase;
import com.book.search.goodsearchbook.utils.AppPreferences;

import java.util.HashMap;
import java.util.Map;

import stubserver.State;

/** Account tests: a new server user per test (the server outlives the tests), and helpers to fill and read the screens. */
abstract class AccountTestBase extends AppTestBase {

    static boolean hasSession(State.User u) {
        // The server's state is shared with the server's own threads, so it is read only while
        // holding its lock.
        synchronized (server.state()) {
            return server.state().sessions.containsValue(u);
        }
    }

    /** The app info as the splash saves it from the server, with the given version number. */
    void saveAppInfo(double versionnum) {
        // Only versionnum changes between calls, so a test picks whether the saved version is
        // above the app's versionCode.
        Map<String, Object> info = new HashMap<>();
        info.put("versionnum", versionnum);
        info.put("version", "2.0");
        info.put("brief", "修复了若干问题。");
        info.put("apkpath", "/apk/goodsearchbook.apk");
        AppPreferences.getInstance(app).saveAppInfo(info);
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String rowText(RecyclerView list, int i, int id) {
        return text(row(list, i), id);
    }
}
