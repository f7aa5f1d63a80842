/*
 * Wraps two private SharedPreferences files: one holds settings, the app info map, login data and
 * per-day reading totals, and the other holds the search history. One instance is shared through
 * getInstance. Maps and lists are kept as Gson JSON strings and parsed again on every read, with
 * the type tokens supplying the target type. Every write uses commit, so the value is on disk
 * before the setter returns.
 */
package com.book.search.goodsearchbook.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.Map;

public class AppPreferences {
    private SharedPreferences settingsPrefs;
    private SharedPreferences historyPrefs;
    /**
     * Created lazily on the first getInstance call and then reused for the life of the process.
     */
    private static AppPreferences instance;

    /**
     * The check is not synchronized, and only the first caller's context is ever used to open the
     * files.
     */
    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    private AppPreferences(Context context) {
        // This file holds settings, app info, user info and reading totals; search history lives
        // in a separate file so it can be cleared without touching settings.
        settingsPrefs = context.getSharedPreferences("goodsearchbookconf", Context.MODE_PRIVATE);
        historyPrefs = context.getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    /**
     * The whole map is replaced on each save. Gson writes it out, and getAppInfo later reads it
     * back with numbers as Double.
     */
    public void saveAppInfo(Map<String, Object> map) {
        String json = new Gson().toJson(map);
        settingsPrefs.edit().putString("appinfo", json).commit();
    }

    public Map<String, Object> getAppInfo() {
        // An empty JSON object is the fallback, so with nothing saved the caller gets an empty map
        // rather than null.
        String json = settingsPrefs.getString("appinfo", "{}");
        return new Gson().fromJson(json, new MapTypeToken(this).getType());
    }

    /**
     * The server's address, kept under "baseurl" in the settings; the built-in address until one is set.
     */
    public String getBaseUrl() {
        return settingsPrefs.getString("baseurl", "https://api.novelhost.example/");
    }

    /**
     * Where the recommendation feed's covers are, kept under "imageurl" in the settings; the built-in
     * address until one is set.
     */
    public String getImageUrl() {
        return settingsPrefs.getString("imageurl", "http://admin.books.example/");
    }

    /**
     * The raw string is stored as given; any non-empty value counts as logged in.
     */
    public void saveUserInfo(String info) {
        settingsPrefs.edit().putString("userinfo", info).commit();
    }

    public String getUserInfo() {
        return settingsPrefs.getString("userinfo", "");
    }

    /**
     * The session's login record: the user info saved at login, empty when no one is logged in.
     */
    public String getToken() {
        return getUserInfo();
    }

    /**
     * Logging out therefore means saving an empty or null user info string.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getUserInfo());
    }

    /**
     * This switch and the notification, auto-charge and first-open switches below all default to
     * true until they are set.
     */
    public boolean isShowEffect() {
        return settingsPrefs.getBoolean("isshowtexiao", true);
    }

    public void setShowEffect(boolean show) {
        settingsPrefs.edit().putBoolean("isshowtexiao", show).commit();
    }

    public boolean isNotifyMsg() {
        return settingsPrefs.getBoolean("isnotifymsg", true);
    }

    public void setNotifyMsg(boolean notify) {
        settingsPrefs.edit().putBoolean("isnotifymsg", notify).commit();
    }

    public boolean isNotifyNewBook() {
        return settingsPrefs.getBoolean("isNotiFyNewBook", true);
    }

    public void setNotifyNewBook(boolean notify) {
        settingsPrefs.edit().putBoolean("isNotiFyNewBook", notify).commit();
    }

    public boolean isNotifyBookShelf() {
        return settingsPrefs.getBoolean("isNotiFyBookShelf", true);
    }

    public void setNotifyBookShelf(boolean notify) {
        settingsPrefs.edit().putBoolean("isNotiFyBookShelf", notify).commit();
    }

    public boolean isNotifyFreeBook() {
        return settingsPrefs.getBoolean("isNotiFyFreeBook", true);
    }

    public void setNotifyFreeBook(boolean notify) {
        settingsPrefs.edit().putBoolean("isNotiFyFreeBook", notify).commit();
    }

    public boolean isAutoCharge() {
        return settingsPrefs.getBoolean("isAutoCharge", true);
    }

    public void setAutoCharge(boolean autoCharge) {
        settingsPrefs.edit().putBoolean("isAutoCharge", autoCharge).commit();
    }

    public void saveRegId(String regid) {
        settingsPrefs.edit().putString("regId", regid).commit();
    }

    /**
     * Only tells whether some non-empty id has been saved; the id itself is never read back here.
     */
    public boolean hasRegId() {
        return !TextUtils.isEmpty(settingsPrefs.getString("regId", ""));
    }

    public boolean isFirstOpen() {
        return settingsPrefs.getBoolean("isfirstopen", true);
    }

    public void setFirstOpen(boolean show) {
        settingsPrefs.edit().putBoolean("isfirstopen", show).commit();
    }

    public void saveBookRead(String bookReadJson) {
        settingsPrefs.edit().putString("bookread", bookReadJson).commit();
    }

    public String getBookRead() {
        return settingsPrefs.getString("bookread", "");
    }

    /**
     * Accumulates reading time under a key equal to the day string itself, stored among the
     * settings entries.
     */
    public void addReadTime(String day, long readTime) {

        Logger.d("原阅读时长:" + getReadTime(day) + "day:" + TimeFormatUtils.formatToday() + "阅读时长:" + readTime);

        // The saved total for that day is added in, so two calls with 300 and 200 for the same day
        // leave 500 stored.
        readTime += getReadTime(day);
        settingsPrefs.edit().putLong(day, readTime).commit();
    }

    public long getReadTime(String day) {
        return settingsPrefs.getLong(day, 0);
    }

    public boolean isFirstLogin() {
        return settingsPrefs.getBoolean("firstlogin", true);
    }

    public void setFirstLogin(boolean firstLogin) {
        settingsPrefs.edit().putBoolean("firstlogin", firstLogin).commit();
    }

    public boolean isDbMoved() {
        return settingsPrefs.getBoolean("dbmoved", false);
    }

    public void markDbMoved() {
        settingsPrefs.edit().putBoolean("dbmoved", true).commit();
    }

    /**
     * Keeps a most-recent-first list of distinct search words.
     */
    public void addSearchWord(String word) {
        List<String> wordList = getSearchWords();
        // A repeated word is removed from its old place so it moves to the front instead of
        // appearing twice.
        if (wordList.contains(word)) {
            wordList.remove(word);
        }
        wordList.add(0, word);
        // This caps the list at 15 entries: a 15-entry list grows to 16 after the insert, and the
        // oldest entry at index 15 is dropped.
        if (wordList.size() == 16) {
            wordList.remove(15);
        }
        saveSearchWords(wordList);
    }

    public void removeSearchWord(String word) {
        List<String> wordList = getSearchWords();
        if (wordList.contains(word)) {
            wordList.remove(word);
            saveSearchWords(wordList);
        }
    }

    /**
     * An empty JSON array is the fallback, so callers always get a list they can change.
     */
    public List<String> getSearchWords() {
        String json = historyPrefs.getString("searchWords", "[]");
        return new Gson().fromJson(json, new ListTypeToken(this).getType());
    }

    /**
     * Clears the whole history file, which in this class holds only the search words.
     */
    public void clearSearchWords() {
        historyPrefs.edit().clear().commit();
    }

    private void saveSearchWords(List<String> list) {
        String json = new Gson().toJson(list);
        historyPrefs.edit().putString("searchWords", json).commit();
    }

    /**
     * Records the wall-clock time at which the user postponed an update.
     */
    public void saveCancelUpdateTime() {
        settingsPrefs.edit().putLong("cancel_update_time", System.currentTimeMillis()).commit();
    }

    public long getCancelUpdateTime() {
        return settingsPrefs.getLong("cancel_update_time", 0);
    }
}
