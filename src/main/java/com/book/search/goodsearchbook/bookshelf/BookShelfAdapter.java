/*
 * Lays out the main bookshelf as a mix of single-book cells and group cells, choosing each cell's
 * type from its entry's group id. Group cells hold a two-column RecyclerView that gets a new
 * BookGroupAdapter on each bind. Select mode is shared state between the selectMode flag and the
 * selectedBeans list; entering or leaving it clears the selection and redraws all cells. Clicks go
 * to listener objects built from the holder and the bean, and an OnShelfActionListener can be
 * registered for selection events.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.data.bean.ShelfBookBean;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.view.FilterImageView;
import com.welreza.commlibrary.statusbar.MessageToast;

import java.util.ArrayList;
import java.util.List;

public class BookShelfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;

    private List<ShelfBookBean> books = new ArrayList<>();

    /**
     * getSelectedBeans returns this list itself, so callers see, and can change, the live
     * selection.
     */
    List<ShelfBookBean> selectedBeans = new ArrayList<>();

    boolean selectMode = false;

    public BookShelfAdapter(Context context) {
        this.context = context;
    }

    public List<ShelfBookBean> getSelectedBeans() {
        return selectedBeans;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    /**
     * Copies into the adapter's own list, so the caller's list can change afterwards without
     * affecting what is shown.
     */
    public void setBooks(List<ShelfBookBean> books) {
        this.books.clear();
        this.books.addAll(books);
        notifyDataSetChanged();
    }


    /**
     * The selection is cleared on entry, so a new select session always starts with zero ticked
     * books.
     */
    public void enterSelectMode() {
        selectMode = true;
        selectedBeans.clear();
        notifyDataSetChanged();
    }

    public void exitSelectMode() {
        selectMode = false;
        selectedBeans.clear();
        notifyDataSetChanged();
    }

    OnShelfActionListener listener;

    public void setListener(OnShelfActionListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types are ViewType ordinals: 0 for a single book and 1 for a group. getItemViewType
        // only returns these two, so the final null is not reached from it.
        if (viewType == ViewType.TYPE_SIGNLE.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_bookshelf_signle, parent, false);
            return new SignleViewHolder(view);
        }

        if (viewType == ViewType.TYPE_GROUP.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_bookshelf_group, parent, false);
            return new GroupViewHolder(view);
        }
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            Log.e("TAG", "holder == null");
        } else {
            if (holder instanceof SignleViewHolder) {
                ((SignleViewHolder) holder).bindBook(position);
            } else if (holder instanceof GroupViewHolder) {
                ((GroupViewHolder) holder).bindGroup(position);
            }
        }
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A group id of 0 or more makes a group cell and -1 or less a single cell; for example 3
        // gives TYPE_GROUP and -1 gives TYPE_SIGNLE.
        return books.get(position).getGroupId() > -1 ? ViewType.TYPE_GROUP.ordinal() : ViewType.TYPE_SIGNLE.ordinal();
    }

    class SignleViewHolder extends RecyclerView.ViewHolder {
        final BookShelfAdapter adapter = BookShelfAdapter.this;

        @BindView(R.id.iv_bookcover)
        FilterImageView ivCover;
        @BindView(R.id.iv_tag)
        ImageView ivTag;
        @BindView(R.id.bookshelf_img_tag_tip)
        ImageView tipTag;
        @BindView(R.id.tv_bookname)
        TextView title;

        public SignleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindBook(int position) {
            final ShelfBookBean shelfBean = books.get(position);

            // A single cell shows the first book of its bean, so the bean's data list must hold at
            // least one entry.
            final DBBookEntry book = shelfBean.getDatas().get(0);
            //将文字绘制到自定义的占位图之上
            com.amulyakhare.textdrawable.TextDrawable placeholder = com.amulyakhare.textdrawable.TextDrawable.builder().beginConfig()
                    .fontSize(MessageToast.dipToPx(context, 10))
                    .textColor(ContextCompat.getColor(context, R.color.tc_white))
                    .withBorder(MessageToast.dipToPx(context, 2))
                    .endConfig()
                    .buildRect(book.getBookname(), ContextCompat.getColor(context, R.color.colorAccent));

            //书籍名称
            title.setText(book.getBookname());

            //设置书籍封面 书籍标签
            com.bumptech.glide.Glide.with(context).load(book.getBookCover())
                    .placeholder(placeholder)
                    .centerCrop()
                    .into(ivCover);

            //是否处于选择状态,设置对号状态
            if (selectMode) {
                ivTag.setVisibility(View.VISIBLE);
                if (selectedBeans.contains(shelfBean)) {
                    ivTag.setImageResource(R.drawable.img_selected_yes);
                } else {
                    ivTag.setImageResource(R.drawable.img_selected_no);
                }
            } else {
                // INVISIBLE rather than GONE keeps the tag's space, so the layout does not shift
                // when select mode toggles.
                ivTag.setVisibility(View.INVISIBLE);
            }

            //设置书籍封面点击和长按事件
            ivCover.setOnClickListener(new ShelfBookClickListener(this,shelfBean));

            // In select mode no new long-click listener is attached.
            if (!selectMode) {
                ivCover.setOnLongClickListener(new ShelfLongClickListener(this,shelfBean));
            }

            //是否有更新或推荐
            if (book.getBooknowstatus() == 1) {
                // Status 1 shows the update badge and status 2 the recommend badge. Any other
                // value hides the badge, clearing one left on a recycled cell.
                tipTag.setVisibility(View.VISIBLE);
                tipTag.setImageResource(R.drawable.img_book_shelf_update);
            } else if (book.getBooknowstatus() == 2) {
                tipTag.setVisibility(View.VISIBLE);
                tipTag.setImageResource(R.drawable.img_book_shelf_recommend2);
            } else {
                tipTag.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 分组带条目
     */
    class GroupViewHolder extends RecyclerView.ViewHolder {
        final BookShelfAdapter adapter = BookShelfAdapter.this;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public GroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The layout manager is set once per holder, not per bind, because the same
            // RecyclerView is reused across binds.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        }

        public void bindGroup(int position) {
            // 根据position获得数据
            final ShelfBookBean bean = books.get(position);

            // The group's books become the rows of the nested grid.
            List<DBBookEntry> children = bean.getDatas();

            // 设置内层recyclerView的适配器
            BookGroupAdapter adapter = new BookGroupAdapter(context);
            // 设置监听
            adapter.setListener(new GroupCoverClickListener(this,bean));
            // The children are copied into a new inner adapter on every bind, so a recycled group
            // cell never shows the previous group's books.
            adapter.setBooks(children);
            recyclerView.setAdapter(adapter);

            tvTitle.setText(bean.getGroupName());

            // A click anywhere on the group cell goes to a listener carrying this cell's bean.
            itemView.setOnClickListener(new GroupClickListener(this,bean));
        }

    }
    /**
     * Both getItemViewType and onCreateViewHolder compare ordinals, so reordering these constants
     * changes the numbers on both sides together.
     */
    enum ViewType {
        TYPE_SIGNLE,
        TYPE_GROUP;
    }

    /**
     * Receives the current number of selected books and a signal when selecting is finished;
     * setListener stores the single registered instance.
     */
    public interface OnShelfActionListener {
        void onSelectionChanged(int selectedCount);

        void onSelectionDone();

    }

}
