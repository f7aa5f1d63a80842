// Stand-in for Tray (not served): AppPreferences, a string key-value store kept in the app's SharedPreferences.
package net.grandcentrix.tray;

import android.content.Context;
import android.content.SharedPreferences;

import net.grandcentrix.tray.core.TrayItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class AppPreferences {

    private final SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(context.getPackageName() + "_tray", Context.MODE_PRIVATE);
    }

    public Collection<TrayItem> getAll() {
        Collection<TrayItem> items = new ArrayList<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            items.add(new TrayItem(entry.getKey(), String.valueOf(entry.getValue())));
        }
        return items;
    }

    public boolean remove(String key) {
        preferences.edit().remove(key).apply();
        return true;
    }

    public boolean put(String key, String value) {
        // Always returns true and writes with apply(), which saves later; Tray writes through its
        // ContentProvider and reports whether that worked.
        preferences.edit().putString(key, value).apply();
        return true;
    }

    public boolean clear() {
        preferences.edit().clear().apply();
        return true;
    }
}
