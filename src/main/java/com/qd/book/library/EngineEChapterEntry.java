/*
 * Holds the data for one chapter entry: numeric id, pid and index, a title and a cid, int isVip
 * and isBuy values, a size kept as text, a chapter path and a short brief. Each field has a getter
 * and a setter, and toString prints all of them. The numbers start at 0 and the strings at an
 * empty string, with size starting at "0". A new entry therefore returns no null from a getter
 * unless a setter stored one.
 */
package com.qd.book.library;

public class EngineEChapterEntry {
    private int id = 0;
    private int pid = 0;
    private int index = 0;
    private String title = "";
    private String cid = "";

    /**
     * isVip and isBuy are plain ints with no range check, so a setter stores any value as given.
     */
    private int isVip=0;
    private int isBuy=0;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public int getIsVip() {
        return isVip;
    }


    public int getIsBuy() {
        return isBuy;
    }

    /**
     * size is text, not a number, so callers parse it themselves; it starts at "0", not empty.
     */
    private String size="0";

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getChapterPath() {
        return chapterPath;
    }

    public void setChapterPath(String chapterPath) {
        this.chapterPath = chapterPath;
    }

    private String chapterPath="";


    private String shortBrief="";//内容简介

    public String getShortBrief() {
        return shortBrief;
    }

    public void setShortBrief(String shortBrief) {
        this.shortBrief = shortBrief;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * String fields are printed inside single quotes, so an empty title shows as title='' and
     * stays easy to spot in logs.
     */
    @Override
    public String toString() {
        return "EngineEChapterEntry{" +
                "id=" + id +
                ", pid=" + pid +
                ", index=" + index +
                ", title='" + title + '\'' +
                ", cid='" + cid + '\'' +
                ", isVip=" + isVip +
                ", isBuy=" + isBuy +
                ", size='" + size + '\'' +
                ", chapterPath='" + chapterPath + '\'' +
                ", shortBrief='" + shortBrief + '\'' +
                '}';
    }
}
