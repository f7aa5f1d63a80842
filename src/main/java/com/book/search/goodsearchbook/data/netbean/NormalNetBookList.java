/*
 * Wraps a reply that is just a status and a list of NetBook.
 */
package com.book.search.goodsearchbook.data.netbean;

import java.util.List;

/**
 * A plain list of books.
 */
public class NormalNetBookList {
    private int status;
    private List<NetBook> result;

    public int getStatus() {
        return status;
    }

    public List<NetBook> getResult() {
        return result;
    }
}
