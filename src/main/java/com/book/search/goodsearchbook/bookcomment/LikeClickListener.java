/*
 * Like-button handler on the reply screen. It plays the GoodView pop-up over the icon, switches
 * the icon to its pressed image and disables it. It then asks the owner to send the like, passing
 * the comment id and the comment's current like count.
 */
package com.book.search.goodsearchbook.bookcomment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.book.search.goodsearchbook.R;
import com.wx.goodview.GoodView;

class LikeClickListener implements View.OnClickListener {
    final  ActivityBookCommentReplay owner;
    final  ImageView likeIcon;
    final TextView likeCountView;

    LikeClickListener( ActivityBookCommentReplay owner,  ImageView likeIcon, TextView likeCountView) {
        this.owner = owner;
        this.likeIcon = likeIcon;
        this.likeCountView = likeCountView;
    }


    @Override
    public void onClick(View v) {
        GoodView likeView = new GoodView(owner.getBaseContext());
        likeView.setImage(R.drawable.img_book_comment_zan_pressed);
        likeView.show(likeIcon);
        likeIcon.setImageResource(R.drawable.img_book_comment_zan_pressed);
        likeIcon.setEnabled(false);
        owner.likeComment(owner.comment.getId() + "", likeCountView,
                owner.comment.getZannum());
    }
}
