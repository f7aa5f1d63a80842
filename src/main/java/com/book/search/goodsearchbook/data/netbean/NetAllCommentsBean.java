/*
 * A page of comments as parsed from the server: a status, and a result that pairs the book's name,
 * author, cover and comment count with one page of comments. That page carries the current page
 * number, the page count and the comments as NetBookCommentBean entries. All values are read
 * through getters only.
 */
package com.book.search.goodsearchbook.data.netbean;

import java.util.List;

/**
 * One page of comments (or of replies to a comment), with the book they belong to.
 */
public class NetAllCommentsBean {
    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private BookinfoBean bookinfo;
        private CommentsBean comments;

        public BookinfoBean getBookinfo() {
            return bookinfo;
        }

        public CommentsBean getComments() {
            return comments;
        }

        public static class BookinfoBean {
            private String name;
            private String author;
            private String cover;
            /**
             * The book's total comment count, separate from how many comments this one page holds.
             */
            private int commentnums;

            public String getName() {
                return name;
            }

            public String getAuthor() {
                return author;
            }

            public String getCover() {
                return cover;
            }

            public int getCommentnums() {
                return commentnums;
            }
        }

        public static class CommentsBean {
            /**
             * Together with totalPages this tells whether another page can be loaded; for example,
             * page 3 of 3 is the last.
             */
            private int currentPage;
            private int totalPages;
            private List<NetBookCommentBean> data;

            public int getCurrentPage() {
                return currentPage;
            }

            public int getTotalPages() {
                return totalPages;
            }

            public List<NetBookCommentBean> getData() {
                return data;
            }
        }
    }
}
