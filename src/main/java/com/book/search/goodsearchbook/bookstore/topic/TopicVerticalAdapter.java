/*
 * Lists books one per row with cover, title, brief, category, author, word count, finished mark,
 * score and tags. It is used both nested inside TopicAdapter's vertical sections and as
 * ViewAllActivity's main adapter. setBooks replaces the list and redraws it. bind reads the book
 * at its position and sets every view, including visibility, on each call so recycled rows carry
 * nothing over.
 */
package com.book.search.goodsearchbook.bookstore.topic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.data.netbean.NetBook;
import com.book.search.goodsearchbook.utils.AppHelper;
import com.book.search.goodsearchbook.utils.WordCountFormatter;
import com.book.search.goodsearchbook.utils.api.RequestUtils;
import com.welreza.commlibrary.statusbar.MessageToast;

import java.util.ArrayList;
import java.util.List;

import me.gujun.android.taggroup.TagGroup;

public class TopicVerticalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected List<NetBook> books = new ArrayList<>();
    String title;


    public TopicVerticalAdapter(Context context) {
        super();
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_free_charge_book_vertical, parent, false);
        return new VVH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((VVH) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    /**
     * Copies the given books into the adapter's own list. Later changes to the caller's list are
     * not seen, and a null argument throws from addAll.
     */
    public void setBooks(List<NetBook> books) {
        this.books.clear();
        this.books.addAll(books);
        notifyDataSetChanged();
    }

    class VVH extends RecyclerView.ViewHolder {
        final TopicVerticalAdapter adapter = TopicVerticalAdapter.this;

        @BindView(R.id.iv_bookcover)
        ImageView ivCover;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_brief)
        TextView tvBrief;

        @BindView(R.id.tv_category)
        TextView tvCategory;

        @BindView(R.id.tv_author)
        TextView tvAuthor;

        @BindView(R.id.line)
        TextView line;

        @BindView(R.id.iv_finish)
        ImageView ivFinish;

        @BindView(R.id.tv_score)
        TextView tvScore;

        @BindView(R.id.tagGroup)
        TagGroup tagGroup;

        @BindView(R.id.tv_textnum)
        TextView textNum;

        public VVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {

            NetBook book = books.get(position);

            // The whole row is clickable. The listener gets this holder and the position current
            // at bind time.
            itemView.setOnClickListener(new VerticalItemClickListener(this, position));
            String coverUrl;
            String cover = book.getCover();
            // Same rule as TopicGridAdapter: a cover with no "http" anywhere is relative and gets
            // the RequestUtils.getBaseUrl(context) prefix. The cover must not be null.
            if (cover.indexOf("http") < 0) {
                coverUrl = RequestUtils.getBaseUrl(context) + cover;
            } else {
                coverUrl = cover;
            }

            com.bumptech.glide.Glide.with(context).load(coverUrl).placeholder(R.mipmap.holder_bookcover).into(ivCover);
            tvTitle.setText(book.getName());
            tvBrief.setText(book.getBrief());
            // The book's category must be non-null, or this line throws NullPointerException.
            tvCategory.setText(book.getCategory().getName());
            tvAuthor.setText(book.getAuthor());
            // The raw word count goes through WordCountFormatter before display.
            textNum.setText(WordCountFormatter.formatWordCount(book.getWords()));

            // The divider is hidden only under the last row. For example, with 4 books, position 3
            // hides it and positions 0 to 2 show it.
            if (position == books.size() - 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }

            // Only a finish value of exactly 1 shows the finished mark. Any other value, such as 0
            // or 2, hides it.
            if (book.getFinish() == 1)
                ivFinish.setVisibility(View.VISIBLE);
            else
                ivFinish.setVisibility(View.GONE);

            // A score of exactly 0 only hides the view. A nonzero score also has its text set
            // through MessageToast.formatNumber with the ".0" pattern.
            double score = book.getBookratingstarnum();
            if (score == 0) {
                tvScore.setVisibility(View.GONE);
            } else {
                tvScore.setVisibility(View.GONE);
                tvScore.setText(MessageToast.formatNumber(score, ".0"));
            }

            // The book's tags string is split on whitespace. An empty result leaves the tag group
            // hidden without setting any tags or listener.
            String[] tags = AppHelper.splitWhitespace(book.getTags());
            if (tags.length != 0) {
                tagGroup.setVisibility(View.GONE);//当前状态先不开放
                tagGroup.setTags(tags);
                tagGroup.setOnTagClickListener(new TagClickListener(this));
            } else {
                tagGroup.setVisibility(View.GONE);
            }
        }
    }

}
