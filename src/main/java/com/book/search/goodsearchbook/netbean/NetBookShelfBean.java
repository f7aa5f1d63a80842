/*
 * Response bean for the server shelf: status, msg and the books as NetBook; result is null when
 * the response carries none.
 */
package com.book.search.goodsearchbook.netbean;

import com.book.search.goodsearchbook.data.netbean.NetBook;

import java.util.List;

/**
 * The user's bookshelf kept on the server.
 */
public class NetBookShelfBean {
    private int status;
    private String msg;
    private List<NetBook> result;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<NetBook> getResult() {
        return result;
    }
}
