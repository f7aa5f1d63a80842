/*
 * A read-only record of one chapter as the server lists it: its index and owning book id, name,
 * size, URL and rule id, plus the VIP flag, the fee and whether it was bought. There are no
 * setters, so a parser fills the fields directly.
 */
package com.book.search.goodsearchbook.data.bean;

/**
 * One chapter of a book as the server lists it.
 */
public class ChapterBean {
    private int id;
    private int chapteindex;
    private String bookid;
    private int size;
    private String name;
    private String chapterurl;
    private int chapteruleid;
    /**
     * isvip and isbuy are ints rather than booleans, so callers compare them with numbers.
     */
    private int isvip;
    private int vipfee;
    private int isbuy;

    public int getId() {
        return id;
    }

    public int getChapteindex() {
        return chapteindex;
    }

    public String getBookid() {
        return bookid;
    }

    public int getSize() {
        return size;
    }

    public String getName() {
        return name;
    }

    public String getChapterurl() {
        return chapterurl;
    }

    public int getChapteruleid() {
        return chapteruleid;
    }

    public int getIsvip() {
        return isvip;
    }

    public int getVipfee() {
        return vipfee;
    }

    public int getIsbuy() {
        return isbuy;
    }
}
