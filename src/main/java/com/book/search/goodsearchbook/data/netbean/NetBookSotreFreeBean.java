/*
 * Holds one entry of the free-vote lists, pairing a bid and three time texts with the book itself.
 * There are no setters, so the private fields are filled only by reflection, as Gson does.
 */
package com.book.search.goodsearchbook.data.netbean;

/**
 * A book of the free-vote page: a free book or one up for vote.
 */
public class NetBookSotreFreeBean {
    private String bid;
    private String time;
    private String start_time;
    private String end_time;
    private NetBook bookinfo;

    public String getBid() {
        return bid;
    }

    public String getTime() {
        return time;
    }

    /**
     * Seconds, as decimal text.
     */
    public String getStart_time() {
        return start_time;
    }

    /**
     * Seconds, as decimal text.
     */
    public String getEnd_time() {
        return end_time;
    }

    public NetBook getBookinfo() {
        return bookinfo;
    }
}
