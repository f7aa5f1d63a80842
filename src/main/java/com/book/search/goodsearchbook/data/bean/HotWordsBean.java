/*
 * A parsed reply holding a status and a list of hot search words, each wrapped in its own object
 * with a single words string.
 */
package com.book.search.goodsearchbook.data.bean;

import java.util.List;

/**
 * Hot search words.
 */
public class HotWordsBean {
    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<HotwordsBean> hotwords;

        public List<HotwordsBean> getHotwords() {
            return hotwords;
        }

        /**
         * Each entry is an object with one string rather than a bare string, matching the reply's
         * shape.
         */
        public static class HotwordsBean {
            private String words;

            public String getWords() {
                return words;
            }
        }
    }
}
