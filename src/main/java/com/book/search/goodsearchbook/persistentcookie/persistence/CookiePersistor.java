package com.book.search.goodsearchbook.persistentcookie.persistence;

import okhttp3.Cookie;

import java.util.Collection;
import java.util.List;

/**
 * Bulk load, save and remove of Cookie values, plus clearing everything.
 */
public abstract interface CookiePersistor
{
  public abstract List<Cookie> loadAll();
  
  public abstract void removeAll(Collection<Cookie> cookies);
  
  public abstract void saveAll(Collection<Cookie> cookies);
  
  public abstract void clear();
}
