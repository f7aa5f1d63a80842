/*
 * Holds the parsed reply to the chapter-list request: a status code and a result with the book's
 * id, name, author, cover and newest-chapter update time, its source, and the chapter list. There
 * are only getters and no constructor taking values, so the fields are filled by a parser writing
 * them directly and stay read-only to callers.
 */
package com.book.search.goodsearchbook.data.bean;

import com.book.search.goodsearchbook.data.netbean.NetBook;

import java.util.List;

/**
 * Reply of the chapter list request: the book with its source and chapters.
 */
public class BookChaptersBean {
    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String bookid;
        private String name;
        private String author;
        private String cover;
        private String newestchapterupdatetime;
        /**
         * Reuses NetBook's source type, so this reply's source has the same name, base URL,
         * authorisation and rule fields.
         */
        private NetBook.SourceBean source;
        private List<ChapterBean> chapters;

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

        public List<ChapterBean> getChapters() {
            return chapters;
        }
    }
}
