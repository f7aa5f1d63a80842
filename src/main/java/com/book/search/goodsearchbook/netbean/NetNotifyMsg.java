/*
 * Notification response bean that maps only the message list; with no status field, Gson skips any
 * status in the JSON.
 */
package com.book.search.goodsearchbook.netbean;

import java.util.List;

/**
 * Notification messages.
 */
public class NetNotifyMsg {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String title;
        private String desc;
        private long time;
        /**
         * A free-form string; no set of values is fixed here.
         */
        private String type;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * Milliseconds.
         */
        public long getTime() {
            return time;
        }

        public String getType() {
            return type;
        }
    }
}
