/*
 * Read-only response bean whose entries each pair a book's display fields with totalamount, the
 * sum spent on that book.
 */
package com.book.search.goodsearchbook.netbean;

import java.util.List;

/**
 * The books the user paid chapters of, with the total spent on each.
 */
public class NetCustomerBean {
    private int status;
    private List<ResultBean> result;

    public int getStatus() {
        return status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        private String author;
        private String cover;
        /**
         * An int with no unit given here; a missing value reads as 0.
         */
        private int totalamount;

        public String getName() {
            return name;
        }

        public String getAuthor() {
            return author;
        }

        public String getCover() {
            return cover;
        }

        public int getTotalamount() {
            return totalamount;
        }
    }
}
