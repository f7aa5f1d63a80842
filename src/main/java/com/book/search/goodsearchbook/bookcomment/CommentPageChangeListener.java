/*
 * Keeps the dialog's hint and send title in step with the pager. Page 0 prompts for a complaint on
 * the chapter title, and page 1 prompts for a comment on the book name. The scroll callbacks do
 * nothing.
 */
package com.book.search.goodsearchbook.bookcomment;

import android.support.v4.view.ViewPager;

class CommentPageChangeListener implements ViewPager.OnPageChangeListener {
    final  CommentDialog owner;

    CommentPageChangeListener( CommentDialog owner) {
        this.owner = owner;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            owner.commentEdit.setHint("吐槽:" + owner.chapterTitle);
            owner.titleText.setText("吐槽");
        } else if (position == 1) {
            owner.commentEdit.setHint("评论:" + owner.bookName);
            owner.titleText.setText("评论");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
