/*
 * Binds each NetBookCommentBean to an item_book_comment_all row in the list of all comments. Each
 * row shows the user, time, text, counts, visit count, avatar, rating and where the comment came
 * from. A like runs AllZanClickListener, then zanComment, then LikeCallback. zanComment fills
 * likedComments and bindComment reads it, so a liked row shows the pressed, disabled icon whenever
 * it is bound again.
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

public class BookCommentAllAdapter extends BaseQuickAdapter<NetBookCommentBean, BaseViewHolder> {
    Context context;
    /**
     * Ids of the comments liked here, which are bound with the zan icon pressed and disabled.
     */
    private List<String> likedComments = new ArrayList<>();

    @Override
    protected void convert(BaseViewHolder helper, NetBookCommentBean item) {
        bindComment(helper, item);
    }

    public BookCommentAllAdapter(Context context) {
        super(R.layout.item_book_comment_all);
        this.context = context;
    }



    protected void bindComment(final BaseViewHolder itemBookCommentViewHolder, final NetBookCommentBean item) {
        itemBookCommentViewHolder.setText(R.id.item_book_comment_username, item.getUser().getUsername());
        itemBookCommentViewHolder.setText(R.id.item_book_comment_time, TimeFormatUtils.formatSecondsString(item.getTime() + ""));
        itemBookCommentViewHolder.setText(R.id.item_book_comment_content, item.getComment());
        itemBookCommentViewHolder.setText(R.id.item_book_comment_nums, item.getCommentnum() + "");
        itemBookCommentViewHolder.setText(R.id.item_book_comment_zannums, item.getZannum() + "");
        // The visit line shows only for a positive count; for example, visitnum 12 reads "浏览12次",
        // and 0 hides the view.
        if (item.getVisitnum() > 0) {
            itemBookCommentViewHolder.setVisible(R.id.item_book_comment_visit, true);
            itemBookCommentViewHolder.setText(R.id.item_book_comment_visit, "浏览" + item.getVisitnum() + "次");
        } else {
            itemBookCommentViewHolder.setVisible(R.id.item_book_comment_visit, false);
        }


        RoundedImageView imageView = itemBookCommentViewHolder.itemView.findViewById(R.id.item_book_comment_header_view);
        Glide.with(context).load(item.getUser().getHeadimg()).centerCrop().into(imageView);

        MaterialRatingBar materialRatingBar = itemBookCommentViewHolder.itemView.findViewById(R.id.item_book_comment_ratingbar);
        // A rating of 0 hides the bar rather than showing zero stars.
        if (item.getRatingstartnum() > 0) {
            materialRatingBar.setVisibility(View.VISIBLE);
            materialRatingBar.setRating(item.getRatingstartnum());
        } else {
            materialRatingBar.setVisibility(View.GONE);
        }


        // Setting a listener makes the reply button clickable, so a tap on it is consumed there
        // and does nothing instead of reaching the row's listener.
        itemBookCommentViewHolder.setOnClickListener(R.id.item_book_comment_btn_replay, new NoOpClickListener(this));
        // 点赞
        ImageView zanBtn = itemBookCommentViewHolder.itemView.findViewById(R.id.item_book_comment_btn_zan);

        // Matches the string form that zanComment records, which is the id plus "". Both branches
        // reset the image and the enabled state so a reused row does not carry the previous
        // comment's state.
        if (likedComments.contains(item.getId() + "")) {
            zanBtn.setImageResource(R.drawable.img_book_comment_zan_pressed);
            zanBtn.setEnabled(false);
        } else {
            zanBtn.setEnabled(true);
            zanBtn.setImageResource(R.drawable.img_book_comment_zan_normal);
            itemBookCommentViewHolder.setOnClickListener(R.id.item_book_comment_btn_zan, new AllZanClickListener(this, zanBtn, item, itemBookCommentViewHolder));
        }


        // Type 0 hides the chapter block and type 1 shows it with the chapter title, and each sets
        // its own source label. Other values leave these views as last bound.
        if (item.getType() == 0) {
            itemBookCommentViewHolder.setVisible(R.id.item_book_comment_from_chapter_layout, false);
            itemBookCommentViewHolder.setText(R.id.item_book_comment_from, "来自:书评");

        } else if (item.getType() == 1) {
            itemBookCommentViewHolder.setVisible(R.id.item_book_comment_from_chapter_layout, true);
            itemBookCommentViewHolder.setText(R.id.item_book_comment_from_chapter_title, item.getChaptertitle());
            itemBookCommentViewHolder.setText(R.id.item_book_comment_from, "来自:章节吐槽");

        }

        // A tap anywhere else on the row goes to ReplyClickListener for this comment.
        itemBookCommentViewHolder.itemView.setOnClickListener(new ReplyClickListener(this,item));
    }

    final void zanComment(String id, final TextView view, final int number) {
        HashMap<String, String> map = new HashMap<>();
        map.put("commentid", id);
        // The id is recorded before the request and kept whatever the result, so the icon stays
        // pressed after a failed like too.
        likedComments.add(id);
        okhttp3.RequestBody requestBody = BookEntityConverter.toJsonRequestBody(map);
        // The count view and the pre-like count go to LikeCallback along with the response.
        RetrofitClient.getApiService(context).addCommentLike(requestBody)
                .enqueue(new LikeCallback(this,view,number));
    }

}
