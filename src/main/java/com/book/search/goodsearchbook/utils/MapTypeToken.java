/*
 * Gives Gson the raw Map type for parsing the stored app info.
 */
package com.book.search.goodsearchbook.utils;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class MapTypeToken extends TypeToken<Map> {
    final AppPreferences prefs;

    MapTypeToken(AppPreferences prefs) {
        this.prefs = prefs;
    }
}
