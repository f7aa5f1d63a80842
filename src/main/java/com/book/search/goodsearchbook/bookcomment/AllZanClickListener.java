/*
 * Handles a tap on the like icon of one row in BookCommentAllAdapter. It plays a GoodView pop-up
 * over the icon and shows the icon pressed and disabled. It then hands the comment id, the row's
 * count view and the current count to the adapter's zanComment, which records the id and sends the
 * request.
 */
package com.book.search.goodsearchbook.bookcomment;

import android.view.View;
import android.widget.ImageView;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.data.netbean.NetBookCommentBean;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wx.goodview.GoodView;

class AllZanClickListener implements View.OnClickListener {
    final ImageView zanIcon;
    final NetBookCommentBean comment;
    final BookCommentAllAdapter adapter;
    final BaseViewHolder viewHolder;

    AllZanClickListener(BookCommentAllAdapter adapter, ImageView zanIcon, NetBookCommentBean comment, BaseViewHolder viewHolder) {
        this.adapter = adapter;
        this.zanIcon = zanIcon;
        this.comment = comment;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        GoodView goodView = new GoodView(adapter.context);
        goodView.setImage(R.drawable.img_book_comment_zan_pressed);
        goodView.show(zanIcon);
        zanIcon.setImageResource(R.drawable.img_book_comment_zan_pressed);
        // Disabling stops a second tap from sending a duplicate like while the request is pending.
        zanIcon.setEnabled(false);
        adapter.zanComment(comment.getId() + "", viewHolder.itemView.findViewById(R.id.item_book_comment_zannums), comment.getZannum());
    }
}
