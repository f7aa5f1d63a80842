/*
 * Gives Gson the raw List type for parsing the stored search words.
 */
package com.book.search.goodsearchbook.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ListTypeToken extends TypeToken<List> {
    final AppPreferences prefs;

    ListTypeToken(AppPreferences prefs) {
        this.prefs = prefs;
    }
}
