/*
 * One book's identity and reading position, as a LitePal row that Cocos2dxActivity fills, resumes
 * from and hands to the engine together with its chapters.
 */
package com.qd.book.library;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * The book the engine reads, stored with LitePal to keep the reading position (chapter, node and
 * character offset). The chapter list is handed to the engine and is not stored.
 */
public class EngineEBookEntry extends DataSupport {
    /**
     * Key matched by EngineDBHelper's lookups and deletes; the text fields all start non-null.
     */
    private String bookid = "";
    private String bookName = "";
    private String bookAuthor = "";
    /**
     * The chapter the engine opens at; initreadEnv treats 0 as no position given and restores the
     * saved one, so an explicit start at chapter 0 is replaced too.
     */
    private int currentChapterIndex = 0;
    /**
     * Together with the node index and the chapter index, this offset pins the exact resume point
     * handed to initOnLineBook.
     */
    private int currentCharOffset = 0;
    private int currentNodeIndex = 0;
    /**
     * Starts as an empty list; setChapters replaces the reference as given.
     */
    private List<EngineEChapterEntry> chapters = new ArrayList<>();

    public String getBookid() {
        return bookid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookAuthor() {
        return bookAuthor;
    }

    public void setBookAuthor(String bookAuthor) {
        this.bookAuthor = bookAuthor;
    }

    public int getCurrentChapterIndex() {
        return currentChapterIndex;
    }

    public void setCurrentChapterIndex(int currentChapterIndex) {
        this.currentChapterIndex = currentChapterIndex;
    }

    public int getCurrentCharOffset() {
        return currentCharOffset;
    }

    public void setCurrentCharOffset(int currentCharOffset) {
        this.currentCharOffset = currentCharOffset;
    }

    public int getCurrentNodeIndex() {
        return currentNodeIndex;
    }

    public void setCurrentNodeIndex(int currentNodeIndex) {
        this.currentNodeIndex = currentNodeIndex;
    }

    public List<EngineEChapterEntry> getChapters() {
        return chapters;
    }

    public void setChapters(List<EngineEChapterEntry> chapters) {
        this.chapters = chapters;
    }
}
