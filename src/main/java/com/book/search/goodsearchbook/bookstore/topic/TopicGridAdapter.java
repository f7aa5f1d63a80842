/*
 * Shows a topic's books as cover-and-title cells inside a grid section of TopicAdapter. setBooks
 * replaces the whole book list and redraws it. Each cell's bind builds the cover URL, loads the
 * cover with Glide using a placeholder, and attaches a click listener to the cover image.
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
import com.book.search.goodsearchbook.utils.api.RequestUtils;

import java.util.ArrayList;
import java.util.List;

public class TopicGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected List<NetBook> books = new ArrayList<>();
    OnBookClickListener listener;
    String title;

    public interface OnBookClickListener {
        void onBookClick(NetBook book);
    }

    public TopicGridAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnBookClickListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_book_grid, parent, false);
        return new GridVH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((GridVH) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    /**
     * Copies the books into this adapter's own list, so passing a subList view of another list is
     * fine. A null argument throws from addAll.
     */
    public void setBooks(List<NetBook> books) {
        this.books.clear();
        this.books.addAll(books);
        notifyDataSetChanged();
    }

    class GridVH extends RecyclerView.ViewHolder {
        final TopicGridAdapter adapter = TopicGridAdapter.this;

        @BindView(R.id.iv_bookcover)
        ImageView ivBookCover;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        public GridVH(View itemView) {
            super(itemView);
            // The whole cell is made clickable, but in bind the listener is set only on the cover
            // image. Taps elsewhere in the cell reach no listener set here.
            itemView.setClickable(true);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            String cover = books.get(position).getCover();
            String coverUrl;
            // A cover without "http" anywhere in it is a relative path and gets the
            // RequestUtils.getBaseUrl(context) prefix, e.g. "a/b.jpg". One starting with http is
            // used as is, and a path merely containing "http" also counts as absolute. A null
            // cover throws.
            if (cover.indexOf("http") < 0) {
                coverUrl = RequestUtils.getBaseUrl(context) + cover;
            } else {
                coverUrl = cover;
            }
            com.bumptech.glide.Glide.with(context).load(coverUrl).placeholder(R.mipmap.holder_bookcover).centerCrop().into(ivBookCover);
            tvTitle.setText(books.get(position).getName());

            // A new listener is created per bind with this holder and the current position, so a
            // recycled cell never keeps an old position.
            ivBookCover.setOnClickListener(new GridItemClickListener(this, position));
        }
    }
}
