/*
 * OkHttp cookie jar on two layers: SetCookieCache holds every cookie for lookup, and the persistor
 * holds only persistent ones across restarts. Construction seeds the cache from the persistor,
 * responses add to both, and each request both filters and prunes. The public methods synchronize
 * on the jar, since OkHttp may call them from several threads.
 */
package com.book.search.goodsearchbook.persistentcookie;

import com.book.search.goodsearchbook.persistentcookie.cache.SetCookieCache;
import com.book.search.goodsearchbook.persistentcookie.persistence.CookiePersistor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the cookies of the responses in memory and writes the persistent ones through the persistor,
 * so that they survive a restart.
 */
public class PersistentCookieJar implements CookieJar {
    private final SetCookieCache cache;
    private final CookiePersistor persistor;

    public PersistentCookieJar(SetCookieCache cache, CookiePersistor persistor) {
        this.cache = cache;
        this.persistor = persistor;
        // Persisted cookies that have already expired load too; the first loadForRequest prunes
        // them.
        cache.addAll(persistor.loadAll());
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // The cache takes every cookie, session ones included; a cookie with the same key replaces
        // the older one.
        cache.addAll(cookies);
        List<Cookie> persistent = new ArrayList<>();
        for (Cookie cookie : cookies) {
            if (cookie.persistent()) {
                persistent.add(cookie);
            }
        }
        // Session cookies are filtered out here, so after a restart only persistent ones come
        // back.
        persistor.saveAll(persistent);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> expired = new ArrayList<>();
        List<Cookie> valid = new ArrayList<>();
        for (Iterator<Cookie> it = cache.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            // An expired cookie is pruned whatever its URL, so a request to one host also clears
            // stale cookies of others.
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                expired.add(cookie);
                // Removing through the iterator lets the loop delete from the cache's map without
                // a ConcurrentModificationException.
                it.remove();
            } else if (cookie.matches(url)) {
                valid.add(cookie);
            }
        }
        persistor.removeAll(expired);
        return valid;
    }

    /**
     * Drops the cookies that were only kept in memory; the persisted ones are loaded again.
     */
    public synchronized void clearSession() {
        // Persisted cookies that have expired come back too, until the next request prunes them.
        cache.clear();
        cache.addAll(persistor.loadAll());
    }
}
