/*
 * Looks up and deletes a book's saved reading position by bookid; Cocos2dxActivity.initreadEnv
 * reads it through the shared instance to resume a book.
 */
package com.qd.book.library;

import org.litepal.crud.DataSupport;

/**
 * The engine's stored records of a book: its reading position (EngineEBookEntry).
 */
public class EngineDBHelper {
    private static EngineDBHelper instance;

    /**
     * Created lazily on the first call; the lock keeps two threads from each making their own.
     */
    public static synchronized EngineDBHelper getInstance() {
        if (instance == null) {
            instance = new EngineDBHelper();
        }
        return instance;
    }

    /**
     * The stored reading position of the book, or null when it was never saved.
     */
    public EngineEBookEntry getBook(String bookid) {
        return DataSupport.where("bookid = ?", bookid).findFirst(EngineEBookEntry.class);
    }

    /**
     * Deletes the book's stored reading position; returns the number of rows deleted.
     */
    public int delBook(String bookid) {
        return DataSupport.deleteAll(EngineEBookEntry.class, "bookid = ?", bookid);
    }
}
