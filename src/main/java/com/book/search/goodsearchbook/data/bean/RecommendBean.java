/*
 * The recommendation feed as parsed from the server: a status, the current and total page numbers,
 * and entries that each describe one feed item. An entry carries a style id, a cover, a title, a
 * book name and id, an attribute, a tag with its colour, and a chapter id and preview URL for
 * opening a preview. Everything is read through getters only, with the fields filled by the
 * parser.
 */
package com.book.search.goodsearchbook.data.bean;

import java.util.List;

/**
 * Recommendation feed.
 */
public class RecommendBean {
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
         * Paging uses the same lower-case names as FreeChargeBean; for example, currentpage 1 with
         * totalpage 1 means no further page.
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

        public static class DataBean {
            /**
             * An int style id; what each value looks like on screen is decided by the code that
             * reads it.
             */
            private int style_id;
            private String cover;
            private String title;
            private String bookname;
            private String attribute;
            private String tag;
            /**
             * Kept as a string exactly as the server sends it; nothing here parses it into a
             * colour.
             */
            private String tag_color;
            /**
             * bookid, chapterid and previewurl together are what an entry carries for opening its
             * preview.
             */
            private String bookid;
            /** The chapter the preview opens at. */
            private int chapterid;
            private String previewurl;

            public int getStyle_id() {
                return style_id;
            }

            /**
             * One image path, or several separated by commas.
             */
            public String getCover() {
                return cover;
            }

            public String getTitle() {
                return title;
            }

            public String getBookname() {
                return bookname;
            }

            public String getAttribute() {
                return attribute;
            }

            public String getTag() {
                return tag;
            }

            public String getTag_color() {
                return tag_color;
            }

            public String getBookid() {
                return bookid;
            }

            public int getChapterid() {
                return chapterid;
            }

            public String getPreviewurl() {
                return previewurl;
            }
        }
    }
}
