/*
 * Book-review tab: sets type 0 before its first comment request.
 */
package com.book.search.goodsearchbook.bookcomment;

/**
 * 书评
 */

public class BookCommentFragment extends BaseCommentFragment {
    @Override
    public void initType() {
        type = 0;
    }
}
