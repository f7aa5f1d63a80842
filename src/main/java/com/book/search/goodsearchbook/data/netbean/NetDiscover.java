/*
 * Only the nested ResultBean carries data: one topic with its name, brief, cover text and book
 * list. The outer class has no fields of its own.
 */
package com.book.search.goodsearchbook.data.netbean;

import java.util.List;

/**
 * Bookstore topics.
 */
public class NetDiscover {

    public static class ResultBean {
        private String name;
        private String brief;
        private String cover;
        private List<NetBook> books;

        public String getName() {
            return name;
        }

        public String getBrief() {
            return brief;
        }

        public String getCover() {
            return cover;
        }

        public List<NetBook> getBooks() {
            return books;
        }
    }
}
