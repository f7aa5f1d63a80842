// Stand-in for Tray (not served): a_2 is AppPreferences, a string key-value store kept in the app's SharedPreferences (c() = getAll, a(key) = remove, a(key, value) = put, b() = clear).
package net.grandcentrix.tray;

import android.content.Context;
import android.content.SharedPreferences;

import net.grandcentrix.tray.a.e_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class a_2 {

    private final SharedPreferences preferences;

    public a_2(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(context.getPackageName() + "_tray", Context.MODE_PRIVATE);
    }

    /** getAll */
    public Collection<e_2> c() {
        Collection<e_2> items = new ArrayList<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            items.add(new e_2(entry.getKey(), String.valueOf(entry.getValue())));
        }
        return items;
    }

    /** remove */
    public boolean a(String key) {
        preferences.edit().remove(key).apply();
        return true;
    }

    /** put */
    public boolean a(String key, String value) {
        preferences.edit().putString(key, value).apply();
        return true;
    }

    /** clear */
    public boolean b() {
        preferences.edit().clear().apply();
        return true;
    }
}
