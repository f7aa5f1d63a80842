/*
 * Response bean: a status and a list of orders, each carrying its amount, identity, payment
 * details, time and paid state as raw fields.
 */
package com.book.search.goodsearchbook.netbean;

import java.util.List;

/**
 * The user's recharge orders.
 */
public class NetChargeHistoryBean {
    private int status;
    private List<ResultBean> result;

    public int getStatus() {
        return status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * An int, so only whole yuan fit; a fractional amount in the JSON fails Gson parsing.
         */
        private int orderamount;
        /**
         * A long, so order numbers past int range load intact.
         */
        private long ordernum;
        private String payname;
        private String platform;
        /**
         * Already in milliseconds, so it can go to java.util.Date without scaling.
         */
        private long ordertime;
        /**
         * A missing orderstatus reads as 0, so such an order counts as unpaid.
         */
        private int orderstatus;

        /**
         * Yuan.
         */
        public int getOrderamount() {
            return orderamount;
        }

        public long getOrdernum() {
            return ordernum;
        }

        public String getPayname() {
            return payname;
        }

        public String getPlatform() {
            return platform;
        }

        /**
         * Milliseconds.
         */
        public long getOrdertime() {
            return ordertime;
        }

        /**
         * 0 unpaid, anything else paid.
         */
        public int getOrderstatus() {
            return orderstatus;
        }
    }
}
