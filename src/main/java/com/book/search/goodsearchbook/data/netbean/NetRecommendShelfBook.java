/*
 * Wraps the first-open shelf reply: a status and a list of books, each carrying its id, name,
 * author, cover, latest update time, source and full chapter list.
 */
package com.book.search.goodsearchbook.data.netbean;

import com.book.search.goodsearchbook.data.bean.ChapterBean;

import java.util.List;

/**
 * Books put on the shelf at first open, with their chapters.
 */
public class NetRecommendShelfBook {
    private int status;
    private List<ResultBean> result;

    public int getStatus() {
        return status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String bookid;
        private String name;
        private String author;
        private String cover;
        /**
         * The update time stays as text; no parsing happens here.
         */
        private String newestchapterupdatetime;
        /**
         * Source reuses the nested type of NetBook, so both beans parse the same source shape.
         */
        private NetBook.SourceBean source;
        /**
         * Chapters arrive inline with each book, as ChapterBean items.
         */
        private List<ChapterBean> bookchapters;

        public String getBookid() {
            return bookid;
        }

        public String getName() {
            return name;
        }

        public String getAuthor() {
            return author;
        }

        public String getCover() {
            return cover;
        }

        public String getNewestchapterupdatetime() {
            return newestchapterupdatetime;
        }

        public NetBook.SourceBean getSource() {
            return source;
        }

        public List<ChapterBean> getBookchapters() {
            return bookchapters;
        }
    }
}
