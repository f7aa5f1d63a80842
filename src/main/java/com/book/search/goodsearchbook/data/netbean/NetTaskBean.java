/*
 * Wraps the task reply: a status, a message, and a list of tasks, each with an id, title,
 * description, a tickets count and a done value.
 */
package com.book.search.goodsearchbook.data.netbean;

import java.util.List;

/**
 * The user's tasks.
 */
public class NetTaskBean {
    private int status;
    private String msg;
    private List<ResultBean> result;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private String title;
        private String desc;
        private int tickets;
        /**
         * done is an int, not a boolean, and this bean puts no range on it.
         */
        private int done;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public int getTickets() {
            return tickets;
        }

        public int getDone() {
            return done;
        }
    }
}
