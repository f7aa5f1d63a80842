/*
 * Wraps a category reply: a status code and a flat list in which each entry's pid names its
 * parent's id, so any tree has to be rebuilt by the reader.
 */
package com.book.search.goodsearchbook.data.netbean;

import java.util.List;

/**
 * Book categories; pid is the parent category id.
 */
public class NetCategory {
    private int status;
    private List<ResultBean> result;

    public int getStatus() {
        return status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private int pid;
        private String name;

        public int getId() {
            return id;
        }

        public int getPid() {
            return pid;
        }

        public String getName() {
            return name;
        }
    }
}
