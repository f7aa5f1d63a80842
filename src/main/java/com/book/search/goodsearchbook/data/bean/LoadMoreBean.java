/*
 * One page of a book list: a status and a result whose books object holds the current page, the
 * page count and the NetBook entries. Callers reach the books through result, then books, then
 * data, and each level is null unless the parser set it.
 */
package com.book.search.goodsearchbook.data.bean;

import com.book.search.goodsearchbook.data.netbean.NetBook;

import java.util.List;

/**
 * One page of a book list (search and category results).
 */
public class LoadMoreBean {
    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private BooksBean books;

        public BooksBean getBooks() {
            return books;
        }

        public static class BooksBean {
            /**
             * currentPage and totalPages are camel-cased here, unlike the lower-case paging names
             * in FreeChargeBean and RecommendBean.
             */
            private int currentPage;
            private int totalPages;
            private List<NetBook> data;

            public int getCurrentPage() {
                return currentPage;
            }

            public int getTotalPages() {
                return totalPages;
            }

            public List<NetBook> getData() {
                return data;
            }
        }
    }
}
