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
         * Carries the same field names as NetBook, since it is also passed on as NetBook JSON.
         */
        public static class DataBean {
            private String bookid;
            private String name;
            private String author;
            private String brief;
            private String cover;
            private String tags;
            private long words;
            private int finish;
            private float bookratingstarnum;
            private long free_end_time;
            private CategoryBean category;
            // Read only by the details page, from the NetBook JSON.
            private int id;
            private int readnum;
            private int auth;
            private String newestchaptertitle;
            private String newestchapterupdatetime;
            private NetBook.SourceBean source;

            public String getBookid() {
                return bookid;
            }

            public String getName() {
                return name;
            }

            public String getAuthor() {
                return author;
            }

            public String getBrief() {
                return brief;
            }

            public String getCover() {
                return cover;
            }

            public String getTags() {
                return tags;
            }

            public long getWords() {
                return words;
            }

            public int getFinish() {
                return finish;
            }

            public float getBookratingstarnum() {
                return bookratingstarnum;
            }

            public long getFree_end_time() {
                return free_end_time;
            }

            public CategoryBean getCategory() {
                return category;
            }

            public static class CategoryBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
