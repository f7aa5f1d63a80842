/*
 * Reading statistics response bean: overall totals at top and a per-book list, each entry with a
 * read count, a time and the book's name nested one level deeper in bookinfo.
 */
package com.book.search.goodsearchbook.netbean;

import java.util.List;

/**
 * The user's reading statistics.
 */
public class ReadExperienceBean {
    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int readdays;
        private int reading;
        private int readover;
        /**
         * Seconds, like the per-book readtime below; 3600 is one hour.
         */
        private long readtime;
        /**
         * Null when the JSON has no books array.
         */
        private List<BooksBean> books;

        public int getReaddays() {
            return readdays;
        }

        public int getReading() {
            return reading;
        }

        public int getReadover() {
            return readover;
        }

        /**
         * Seconds.
         */
        public long getReadtime() {
            return readtime;
        }

        public List<BooksBean> getBooks() {
            return books;
        }

        public static class BooksBean {
            private int readnum;
            /**
             * Seconds; 90 reads as a minute and a half.
             */
            private long readtime;
            /**
             * Only the name is mapped, so other book fields in the JSON are dropped; a missing
             * bookinfo stays null, so getBookinfo().getName() needs a null check.
             */
            private BookinfoBean bookinfo;

            public int getReadnum() {
                return readnum;
            }

            /**
             * Seconds.
             */
            public long getReadtime() {
                return readtime;
            }

            public BookinfoBean getBookinfo() {
                return bookinfo;
            }

            public static class BookinfoBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
