/*
 * One comment as parsed from the server: its id and book id, text, time, type, chapter title,
 * rating, reply, like and visit counts, and the author's name and avatar. It is read-only through
 * getters, and the parser fills the fields directly.
 */
package com.book.search.goodsearchbook.data.netbean;

/**
 * One comment. Also passed between screens as JSON under "commentjson".
 */
public class NetBookCommentBean {
    private int id;
    private String bookid;
    private String comment;
    /**
     * Seconds, so multiply by 1000 before comparing with millisecond clocks; for example,
     * 1,500,000,000 s is 1,500,000,000,000 ms.
     */
    private long time;
    private int type;
    private String chaptertitle;
    /**
     * Spelled ratingstartnum here, while NetBook uses bookratingstarnum.
     */
    private float ratingstartnum;
    private int commentnum;
    private int zannum;
    private int visitnum;
    private UserBean user;

    public int getId() {
        return id;
    }

    public String getBookid() {
        return bookid;
    }

    public String getComment() {
        return comment;
    }

    /**
     * Seconds.
     */
    public long getTime() {
        return time;
    }

    /**
     * 0 book review, 1 chapter complaint.
     */
    public int getType() {
        return type;
    }

    public String getChaptertitle() {
        return chaptertitle;
    }

    public float getRatingstartnum() {
        return ratingstartnum;
    }

    public int getCommentnum() {
        return commentnum;
    }

    public int getZannum() {
        return zannum;
    }

    public int getVisitnum() {
        return visitnum;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Only the commenter's name and avatar path are kept.
     */
    public static class UserBean {
        private String username;
        private String headimg;

        public String getUsername() {
            return username;
        }

        public String getHeadimg() {
            return headimg;
        }
    }
}
