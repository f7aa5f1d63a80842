/*
 * A persisted bookmark record: extending LitePal's DataSupport gives it saving and querying, and
 * the accessors below only read and write the six fields, with no checks or conversions.
 */
package org.cocos2dx.model;

import org.litepal.crud.DataSupport;

/**
 * A bookmark of an online book, stored with LitePal: the chapter, the engine's node and character
 * position of the marked page, and the page's text and chapter title for the bookmark list.
 */
public class OnLineBookMarkInfo extends DataSupport {
    /**
     * Every field starts as an empty string or zero, so a bookmark saved before all setters run
     * holds no null text unless a setter is handed null.
     */
    private String bookid = "";
    private int chapterIndex = 0;
    private String chapterTitle = "";
    /**
     * nodeIndex and charoffset are stored as given; nothing here checks them against the chapter.
     */
    private int nodeIndex = 0;
    private int charoffset = 0;
    private String pageText = "";

    public String getBookid() {
        return bookid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    public int getNodeIndex() {
        return nodeIndex;
    }

    public void setNodeIndex(int nodeIndex) {
        this.nodeIndex = nodeIndex;
    }

    public int getCharoffset() {
        return charoffset;
    }

    public void setCharoffset(int charoffset) {
        this.charoffset = charoffset;
    }

    public String getPageText() {
        return pageText;
    }

    public void setPageText(String pageText) {
        this.pageText = pageText;
    }
}
