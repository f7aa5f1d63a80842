/*
 * Wraps one page of the auto-charge reply. currentpage and totalpages tell a caller whether to ask
 * for another page, and each item pairs a bookid with its setting and a short bookinfo.
 */
package com.book.search.goodsearchbook.data.netbean;

import java.util.List;

/**
 * One page of the books with their auto-charge setting.
 */
public class NetUserBookAutoChargeBean {
    private int status;
    private int currentpage;
    private int totalpages;
    private List<NetAutoChargeBean> result;

    public int getStatus() {
        return status;
    }

    public int getCurrentpage() {
        return currentpage;
    }

    public int getTotalpages() {
        return totalpages;
    }

    public List<NetAutoChargeBean> getResult() {
        return result;
    }

    public static class NetAutoChargeBean {
        private String bookid;
        /**
         * The setting is an int, and its values are not fixed in this bean.
         */
        private int autocharge;
        private BookinfoBean bookinfo;

        public String getBookid() {
            return bookid;
        }

        public int getAutocharge() {
            return autocharge;
        }

        public BookinfoBean getBookinfo() {
            return bookinfo;
        }

        /**
         * Holds only name and author, a narrower shape than NetBook.
         */
        public static class BookinfoBean {
            private String name;
            private String author;

            public String getName() {
                return name;
            }

            public String getAuthor() {
                return author;
            }
        }
    }
}
