package com.book.search.goodsearchbook.persistentcookie.persistence;

import c.o;

import java.util.Collection;
import java.util.List;

/**
 * Bulk load, save and remove of o values, plus clearing everything.
 */
public abstract interface CookiePersistor
{
  public abstract List<o> loadAll();
  
  public abstract void removeAll(Collection<o> cookies);
  
  public abstract void saveAll(Collection<o> cookies);
  
  public abstract void clear();
}
