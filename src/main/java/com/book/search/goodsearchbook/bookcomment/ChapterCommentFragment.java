/*
 * Chapter-remark tab: sets type 1 before its first comment request.
 */
package com.book.search.goodsearchbook.bookcomment;

/**
 * 章节评论
 */

public class ChapterCommentFragment extends BaseCommentFragment {
    @Override
    public void initType() {
        type = 1;
    }
}
