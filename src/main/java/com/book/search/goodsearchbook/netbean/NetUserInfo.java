/*
 * Response bean for the current user: status and msg at top, the profile in result. Most profile
 * fields are read-only; amount, giveticket and the five auto switches also have setters, so those
 * values can change on a parsed object without a new response. Absent JSON fields keep Java
 * defaults, 0 for numbers and null for strings.
 */
package com.book.search.goodsearchbook.netbean;

/**
 * The logged-in user. Cached as JSON in the "userinfo" preference.
 */
public class NetUserInfo {
    private int status;
    private String msg;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private String username;
        private String headimg;
        private String province;
        private String city;
        /**
         * A plain int; no levels are fixed here.
         */
        private int vip;
        /**
         * amount and giveticket carry no unit in this code.
         */
        private int amount;
        private int giveticket;
        private int bookcount;
        /**
         * A long in seconds; 5400 reads as an hour and a half.
         */
        private long readtotaltime;
        /**
         * The auto switches are ints, not booleans, so the JSON must give numbers; a true or false
         * there fails Gson parsing.
         */
        private int autocharge;
        private int autonotifynewbook;
        private int autonotifymsg;
        private int autonotifyfreebookupdate;
        private int autonotifybookshelf;

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public int getVip() {
            return vip;
        }

        public int getAmount() {
            return amount;
        }

        /**
         * Changes only this object; the JSON cached under "userinfo" stays as it was until this
         * object is serialized again.
         */
        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getGiveticket() {
            return giveticket;
        }

        public void setGiveticket(int giveticket) {
            this.giveticket = giveticket;
        }

        public int getBookcount() {
            return bookcount;
        }

        /**
         * Seconds.
         */
        public long getReadtotaltime() {
            return readtotaltime;
        }

        public int getAutocharge() {
            return autocharge;
        }

        public void setAutocharge(int autocharge) {
            this.autocharge = autocharge;
        }

        public int getAutonotifynewbook() {
            return autonotifynewbook;
        }

        public void setAutonotifynewbook(int autonotifynewbook) {
            this.autonotifynewbook = autonotifynewbook;
        }

        public int getAutonotifymsg() {
            return autonotifymsg;
        }

        public void setAutonotifymsg(int autonotifymsg) {
            this.autonotifymsg = autonotifymsg;
        }

        public int getAutonotifyfreebookupdate() {
            return autonotifyfreebookupdate;
        }

        public void setAutonotifyfreebookupdate(int autonotifyfreebookupdate) {
            this.autonotifyfreebookupdate = autonotifyfreebookupdate;
        }

        public int getAutonotifybookshelf() {
            return autonotifybookshelf;
        }

        public void setAutonotifybookshelf(int autonotifybookshelf) {
            this.autonotifybookshelf = autonotifybookshelf;
        }
    }
}
