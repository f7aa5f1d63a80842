/*
 * Binds each NetBookCommentBean to an item_book_comment row and wires its taps: the row and the
 * reply button open the comment's replies, the circle label opens all comments of the book, and
 * the like icon starts a like. A like runs ZanClickListener, then zanComment, then ZanCallback,
 * which updates the count text. likedComments is shared by binding and zanComment, so a liked row
 * stays pressed when it is scrolled away and bound again.
 */
package com.book.search.goodsearchbook.bookcomment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.data.netbean.NetBookCommentBean;
import com.book.search.goodsearchbook.utils.BookEntityConverter;
import com.book.search.goodsearchbook.utils.TimeFormatUtils;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class BookCommentAdapter extends BaseQuickAdapter<NetBookCommentBean, BaseViewHolder> {
    /**
     * Context used for Glide loads, and read by the listeners and the callback to start activities
     * and show toasts.
     */
    Context context;
    /**
     * Ids of the comments liked here, which are bound with the zan icon pressed and disabled.
     */
    private List<String> likedComments = new ArrayList<>();

    @Override
    protected void convert(BaseViewHolder helper, NetBookCommentBean item) {
        bindComment(helper, item);
    }

    public BookCommentAdapter(Context context) {
        super(R.layout.item_book_comment);
        this.context = context;
    }



    protected void bindComment(final BaseViewHolder itemBookCommentViewHolder, final NetBookCommentBean item) {
        itemBookCommentViewHolder.setText(R.id.item_book_comment_username, item.getUser().getUsername());
        // getTime() is in seconds, the unit formatSecondsString takes.
        itemBookCommentViewHolder.setText(R.id.item_book_comment_time, TimeFormatUtils.formatSecondsString(item.getTime() + ""));
        itemBookCommentViewHolder.setText(R.id.item_book_comment_content, item.getComment());
        itemBookCommentViewHolder.setText(R.id.item_book_comment_nums, item.getCommentnum() + "");
        itemBookCommentViewHolder.setText(R.id.item_book_comment_zannums, item.getZannum() + "");
        RoundedImageView imageView = itemBookCommentViewHolder.itemView.findViewById(R.id.item_book_comment_header_view);
        Glide.with(context).load(item.getUser().getHeadimg()).centerCrop().into(imageView);

        MaterialRatingBar materialRatingBar = itemBookCommentViewHolder.itemView.findViewById(R.id.item_book_comment_ratingbar);
        // A rating of 0 hides the bar instead of showing empty stars.
        if (item.getRatingstartnum() > 0) {
            materialRatingBar.setVisibility(View.VISIBLE);
            materialRatingBar.setRating(item.getRatingstartnum());
        } else {
            materialRatingBar.setVisibility(View.GONE);
        }
        itemBookCommentViewHolder.setOnClickListener(R.id.item_book_comment_btn_replay, new ItemClickListener(this,item));

        /*查看详情*/
        itemBookCommentViewHolder.itemView.setOnClickListener(new ItemClickListener(this,item));

        // 点赞
        ImageView zanBtn = itemBookCommentViewHolder.itemView.findViewById(R.id.item_book_comment_btn_zan);

        // The id is compared as a string, the same form zanComment records; for example, id 42 is
        // stored and looked up as "42".
        if (likedComments.contains(item.getId() + "")) {
            zanBtn.setImageResource(R.drawable.img_book_comment_zan_pressed);
            zanBtn.setEnabled(false);
        } else {
            // Both branches set the enabled state and the image because rows are reused, and
            // without the reset a recycled row would keep the last comment's pressed icon. The
            // liked branch sets no new listener, and a disabled icon does not fire the one it may
            // still hold.
            zanBtn.setEnabled(true);
            zanBtn.setImageResource(R.drawable.img_book_comment_zan_normal);
            itemBookCommentViewHolder.setOnClickListener(R.id.item_book_comment_btn_zan,
                    new ZanClickListener(this, zanBtn, item, itemBookCommentViewHolder));
        }

        /*查看全部*/
        itemBookCommentViewHolder.setOnClickListener(R.id.item_book_comment_all, new ViewAllClickListener(this,item));

        // Other type values leave the label text as it was.
        if (item.getType() == 0) {
            itemBookCommentViewHolder.setText(R.id.item_book_comment_all, "书评圈");

        } else if (item.getType() == 1) {
            itemBookCommentViewHolder.setText(R.id.item_book_comment_all, "吐槽圈");
        }
    }



    final void zanComment(String id, final TextView view, final int number) {
        HashMap<String, String> map = new HashMap<>();
        map.put("commentid", id);
        // The id is recorded before the request is sent and is never removed, so the icon stays
        // pressed on rebinding even if the like fails.
        likedComments.add(id);
        okhttp3.RequestBody requestBody = BookEntityConverter.toJsonRequestBody(map);
        RetrofitClient.getApiService(context).addCommentLike(requestBody)
                .enqueue(new ZanCallback(this,view,number));
    }

}
