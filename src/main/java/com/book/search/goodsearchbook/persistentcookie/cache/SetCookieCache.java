/*
 * Insertion-ordered map of cookies that PersistentCookieJar iterates and prunes; this class does
 * no expiry or URL checks.
 */
package com.book.search.goodsearchbook.persistentcookie.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

/**
 * In-memory cookies, one per name, domain, path and scheme: a newer cookie replaces the older one.
 */
public class SetCookieCache implements Iterable<Cookie> {
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            // A secure and a non-secure cookie with the same name, domain and path get different
            // keys, one prefixed https and one http, so both are kept.
            cookies.put((cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name(), cookie);
        }
    }

    public void clear() {
        cookies.clear();
    }

    @Override
    public Iterator<Cookie> iterator() {
        // The iterator's remove deletes from the map, which the jar's pruning depends on.
        return cookies.values().iterator();
    }
}
