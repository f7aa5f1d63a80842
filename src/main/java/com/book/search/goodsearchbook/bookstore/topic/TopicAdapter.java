/*
 * Builds the topic page as one vertical list of topic sections (NetDiscover.ResultBean). Each
 * section is drawn as a grid, a card or a vertical list of books, and getItemViewType picks the
 * layout from the section's position. onCreateViewHolder turns that type into the matching holder.
 * onBindViewHolder dispatches on the holder class, and each holder reads its section from the
 * shared items list. Grid and vertical holders each own a nested book adapter. openViewAll
 * serializes a section to JSON and passes it to ViewAllActivity.
 */
package com.book.search.goodsearchbook.bookstore.topic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.book.search.goodsearchbook.data.netbean.NetDiscover;
import com.book.search.goodsearchbook.utils.api.RequestUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own copy of the sections, refilled only by setItems. Every holder's bind
     * indexes into it by adapter position.
     */
    List<NetDiscover.ResultBean> items = new ArrayList<>();
    Context context;
    RecyclerView.RecycledViewPool viewPool;

    public TopicAdapter(Context context) {
        this.context = context;
        viewPool = new RecyclerView.RecycledViewPool();
    }

    /**
     * getItemViewType and onCreateViewHolder compare ordinals.
     */
    private enum ViewType {
        ITEM_GRID, ITEM_CARD, ITEM_V
    }

    /**
     * viewType always comes from getItemViewType, which yields only these three ordinals. No other
     * branch is needed in practice.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TopicViewHolder holder = null;
        if (viewType == ViewType.ITEM_CARD.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_topic_cardview, parent, false);
            holder = new CardVH(view);
        } else if (viewType == ViewType.ITEM_GRID.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_topic_grid, parent, false);
            holder = new GridViewHolder(view);
        } else if (viewType == ViewType.ITEM_V.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_topic_vertical, parent, false);
            holder = new VerticalVH(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any holder that is neither CardVH nor GridViewHolder is cast to VerticalVH. This holds
        // because onCreateViewHolder creates only these three holder types.
        if (holder instanceof CardVH) {
            ((CardVH) holder).bind(position);
        } else if (holder instanceof GridViewHolder) {
            ((GridViewHolder) holder).bind(position);
        } else {
            ((VerticalVH) holder).bind(position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    class CardVH extends TopicViewHolder {
        final TopicAdapter adapter = TopicAdapter.this;

        @BindView(R.id.iv)
        ImageView imageView;

        @BindView(R.id.tv_topic_brief)
        TextView brief;

        @BindView(R.id.tv_topic_name)
        TextView name;

        public CardVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            // Unlike the book adapters, this cover path is always prefixed with
            // RequestUtils.getBaseUrl(context).
            com.bumptech.glide.Glide.with(context).load(RequestUtils.getBaseUrl(context) + items.get(position).getCover()).placeholder(R.mipmap.holder_topic).centerCrop().into(imageView);
            name.setText(items.get(position).getName());
            brief.setText(items.get(position).getBrief());

            // A fresh listener is attached on every bind, carrying this holder and the current
            // position. A recycled row therefore never keeps the previous section's position.
            itemView.setOnClickListener(new TopicCardClickListener(this, position));

            // Sets all three views to a white background on every bind.
            imageView.setBackgroundColor(Color.WHITE);
            brief.setBackgroundColor(Color.WHITE);
            name.setBackgroundColor(Color.WHITE);

        }
    }

    class GridViewHolder extends TopicViewHolder {
        final TopicAdapter adapter = TopicAdapter.this;

        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_viewAll)
        TextView tvViewAll;

        TopicGridAdapter bookAdapter;


        GridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Three columns. With the six-book cap in bind, a grid section shows at most two rows.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            recyclerView.setLayoutManager(layoutManager);
            bookAdapter = new TopicGridAdapter(context);
            recyclerView.setAdapter(bookAdapter);
            // Nested scrolling is turned off so the inner grid does not scroll on its own inside
            // the outer list.
            recyclerView.setNestedScrollingEnabled(false);
        }


        /**
         * Shows at most the first six books. For example, a section with 10 books shows books 0 to
         * 5, and one with 4 shows all 4. Unlike VerticalVH, a null book list throws
         * NullPointerException here. subList is only a view of the section's list, but
         * TopicGridAdapter.setBooks copies the elements into its own list.
         */
        public void bind(int position) {
            List<NetBook> books = items.get(position).getBooks();
            List<NetBook> shownBooks;
            if (books.size() > 6) {
                shownBooks = books.subList(0, 6);
            } else {
                shownBooks = books;
            }
            bookAdapter.setBooks(shownBooks);
            bookAdapter.setTitle(items.get(position).getName());
            tvName.setText(items.get(position).getName());
            // The "view all" label gets a new listener per bind, carrying this holder and the
            // current position.
            tvViewAll.setOnClickListener(new GridClickListener(this, position));
        }
    }

    class VerticalVH extends TopicViewHolder {

        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        @BindView(R.id.topic_item_v_headerview)
        View headerview;

        @BindView(R.id.tv_name)
        TextView name;

        private TopicVerticalAdapter bookAdapter;

        public VerticalVH(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The nested list is vertical, and nested scrolling is disabled so it lays out at full
            // height inside the outer list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(OrientationHelper.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            bookAdapter = new TopicVerticalAdapter(context);
            recyclerView.setAdapter(bookAdapter);

            recyclerView.setNestedScrollingEnabled(false);
        }

        /**
         * The header is shown only at positions 0 and 1. Position 0 is always the grid type, so
         * among vertical rows only position 1 shows it. Visibility is set in both branches because
         * holders are recycled: a holder first bound at position 1 and later at 5 must hide it
         * again.
         */
        public void bind(int position) {
            if (position > 1) {
                headerview.setVisibility(View.GONE);
            } else {
                headerview.setVisibility(View.VISIBLE);
            }
            List<NetBook> books = items.get(position).getBooks();
            name.setText(items.get(position).getName());
            // With a null book list the row shows no books.
            if (books != null) {
                bookAdapter.setBooks(books);
                bookAdapter.setTitle(items.get(position).getName());
            } else {
                bookAdapter.setBooks(new ArrayList<NetBook>());
            }
        }
    }

    /**
     * The pattern is position 0 grid, 1 vertical, then even positions card and odd positions
     * vertical. For example, 0..5 map to grid, V, card, V, card, V. Only position 0 ever uses the
     * grid layout.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (position == 0) {
            viewType = ViewType.ITEM_GRID.ordinal();
        } else if (position == 1) {
            viewType = ViewType.ITEM_V.ordinal();
        } else {
            viewType = position % 2 == 0 ? ViewType.ITEM_CARD.ordinal() : ViewType.ITEM_V.ordinal();
        }
        return viewType;
    }

    /**
     * Copies the given sections into the adapter's own list, so later changes to the caller's list
     * are not seen. A null argument throws from addAll.
     */
    public void setItems(List<NetDiscover.ResultBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Common base type, so onCreateViewHolder can hold any of the three holders in one variable.
     */
    abstract class TopicViewHolder extends RecyclerView.ViewHolder {

        /**
         * ButterKnife.bind(this, view) //在子类中
         */
        public TopicViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Serializes the whole section, books included, with a new Gson instance.
     */
    private String itemToJson(int position) {
        Gson gson = new Gson();
        return gson.toJson(items.get(position));
    }

    /**
     * ViewAllActivity reads the "results" extra and parses it back into a NetDiscover.ResultBean
     * with Gson. The extra name and the bean type must match on both sides.
     */
    final void openViewAll(int position) {
        String json = itemToJson(position);
        Intent intent = new Intent(context, ViewAllActivity.class);
        intent.putExtra("results", json);
        context.startActivity(intent);
    }

}
