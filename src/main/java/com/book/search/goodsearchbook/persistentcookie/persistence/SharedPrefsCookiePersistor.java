package com.book.search.goodsearchbook.persistentcookie.persistence;

import android.annotation.SuppressLint;
import android.content.Context;

import okhttp3.Cookie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.grandcentrix.tray.core.TrayItem;
import net.grandcentrix.tray.AppPreferences;

/**
 * 持久化
 */
@SuppressLint("CommitPrefEdits")
public class SharedPrefsCookiePersistor
  implements CookiePersistor
{
  private final AppPreferences sharedPreferences;
  
  public SharedPrefsCookiePersistor(Context context) {

    this.sharedPreferences = new AppPreferences(context);
  }
  
  public SharedPrefsCookiePersistor(AppPreferences sharedPreferences)
  {
    this.sharedPreferences = sharedPreferences;
  }
  
  /**
   * Key is scheme, domain, path, a pipe, then name. removeAll must build it the same way saveAll does,
   * or stored entries are never matched.
   */
  private static String createCookieKey(Cookie cookie)
  {
    String scheme = cookie.secure() ? "https" : "http";
    return scheme + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
  }
  
  @Override
  public List<Cookie> loadAll() {

    // getAll() is read twice, once to size the list and once to iterate. Entries that decode to null
    // are skipped instead of failing the whole load.
    ArrayList<Cookie> cookies = new ArrayList<>(this.sharedPreferences.getAll().size());
    Iterator iterator = this.sharedPreferences.getAll().iterator();
    while (iterator.hasNext())
    {
      TrayItem item = (TrayItem)iterator.next();
      String encoded = item.value();
      Cookie cookie = new SerializableCookie().decode(encoded);
      if (cookie != null) {
        cookies.add(cookie);
      }
    }
    return cookies;
  }
  
  @Override
  public void removeAll(Collection<Cookie> cookies)
  {
    Iterator<Cookie> iterator = cookies.iterator();
    while (iterator.hasNext())
    {
      // Removal looks up the same key that saveAll writes, so an entry is found only if every key
      // part is unchanged.
      String key = createCookieKey(iterator.next());
      this.sharedPreferences.remove(key);
    }
  }
  
  @Override
  public void saveAll(Collection<Cookie> cookies)
  {
    Iterator<Cookie> iterator = cookies.iterator();
    while (iterator.hasNext())
    {
      Cookie cookie = iterator.next();
      // Each value is stored under its createCookieKey key in encoded form, which loadAll decodes
      // back.
      String key = createCookieKey(cookie);
      String value = new SerializableCookie().encode(cookie);
      this.sharedPreferences.put(key, value);
    }
  }

  @Override
  public void clear() {
    this.sharedPreferences.clear();
  }
}
