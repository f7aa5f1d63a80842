/*
 * Feeds a nested RecyclerView with the covers of books in one group, one cover per
 * item_bookshelf_group_child cell. setBooks copies the given list into the adapter's own list and
 * refreshes. getItemCount and binding both read that copy by position. Each holder loads its cover
 * through Glide with a name placeholder and sets a click listener built from itself.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.welreza.commlibrary.statusbar.MessageToast;

import java.util.ArrayList;
import java.util.List;

public class BookGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * An owned copy: later changes to the list passed to setBooks are not seen until setBooks is
     * called again.
     */
    private List<DBBookEntry> books = new ArrayList<>();

    public BookGroupAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnBookCoverClickListener listener) {
        this.listener = listener;
    }

    /**
     * The old contents are cleared before the new ones are added, so the adapter shows exactly the
     * given books, in order, after the refresh.
     */
    public void setBooks(List<DBBookEntry> books) {
        this.books.clear();
        this.books.addAll(books);
        notifyDataSetChanged();
    }


    OnBookCoverClickListener listener;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bookshelf_group_child, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position) {
        // A null holder is only logged and nothing is bound.
        if(holder==null){
            Log.e("TAG", "holder == null");
        }else{
            if(holder instanceof ItemViewHolder){
                ((ItemViewHolder) holder).bindBook(books.get(position));
            }

        }
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        final BookGroupAdapter adapter = BookGroupAdapter.this;

        @BindView(R.id.iv_bookcover)
        ImageView ivBookCover;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindBook(final DBBookEntry book) {

            //将文字绘制到自定义的占位图之上
            com.amulyakhare.textdrawable.TextDrawable placeholder = com.amulyakhare.textdrawable.TextDrawable.builder().beginConfig()
                    .fontSize(MessageToast.dipToPx(context, 6))
                    .textColor(ContextCompat.getColor(context, R.color.tc_white))
                    .withBorder(MessageToast.dipToPx(context, 2))
                    .endConfig()

                    .buildRect(book.getBookname(), ContextCompat.getColor(context, R.color.colorAccent));


            // Glide uses the adapter's context. The placeholder font is 6 dp, smaller than the 10
            // dp used in full shelf cells, to fit the small nested covers.
            com.bumptech.glide.Glide.with(context).load(book.getBookCover())
                    .placeholder(placeholder)
                    .centerCrop()
                    .into(ivBookCover);

            // The listener gets this holder, which reaches the outer adapter through its adapter
            // field.
            ivBookCover.setOnClickListener(new ItemViewHolderClickListener(this));
        }
    }
    public interface OnBookCoverClickListener {
        void onBookCoverClicked();
    }
}
