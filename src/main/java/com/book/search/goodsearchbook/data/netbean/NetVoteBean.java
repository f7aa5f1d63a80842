/*
 * Wraps the free-vote reply: a status and one result holding two lists of the same item type.
 */
package com.book.search.goodsearchbook.data.netbean;

import java.util.List;

/**
 * Free-vote page: this round's free books and the books up for vote.
 */
public class NetVoteBean {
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
         * free and votes differ only by which list an item sits in. Either is left null when the
         * reply omits it.
         */
        private List<NetBookSotreFreeBean> free;
        private List<NetBookSotreFreeBean> votes;

        public List<NetBookSotreFreeBean> getFree() {
            return free;
        }

        public List<NetBookSotreFreeBean> getVotes() {
            return votes;
        }
    }
}
