/*
 * One page of the limited-time free book list as parsed from the server: a status, the current and
 * total page numbers, and the books. Each book is a NetBook subclass, so it carries every NetBook
 * field plus the time its free period ends.
 */
package com.book.search.goodsearchbook.data.bean;

import com.book.search.goodsearchbook.data.netbean.NetBook;

import java.util.List;

/**
 * One page of the free-for-a-limited-time book list.
 */
public class FreeChargeBean {
    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Together with totalpage this gives the paging position; for example, page 2 of 5 leaves
         * three pages to load.
         */
        private int currentpage;
        private int totalpage;
        private List<DataBean> data;

        public int getCurrentpage() {
            return currentpage;
        }

        public int getTotalpage() {
            return totalpage;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * A book as NetBook has it, since it is also passed on as NetBook JSON, with the end of its
         * free time.
         */
        public static class DataBean extends NetBook {
            /**
             * Held as a long; its unit isn't fixed by this class.
             */
            private long free_end_time;

            public long getFree_end_time() {
                return free_end_time;
            }
        }
    }
}
