/*
 * Shows the books of one shelf group in a three-column grid. The user can select books to delete
 * or move them, and can rename or delete the group. onCreate reads the group id from the launching
 * intent, loads the group row and its books through LitePal, and binds to DownloadBookService.
 * Select mode is shared state: the adapter's selectMode flag and the activity's selectedBooks list
 * are reset together by enterSelectMode and endSelected, which also animate the bottom handle bar
 * in or out. Dialog choices go to listener objects built with this activity, and the service bound
 * in onCreate is unbound in onDestroy.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Messenger;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.base.BaseActivity;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.data.db.entry.DBGroupEntry;
import com.book.search.goodsearchbook.download.DownloadBookService;
import com.book.search.goodsearchbook.view.FilterImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.welreza.commlibrary.statusbar.MessageToast;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class BookGroupActivity extends BaseActivity {
    @BindView(R.id.activity_book_group_list_title)
    TextView activityBookGroupListTitle;
    @BindView(R.id.activity_book_group_list_result_recyclerview)
    RecyclerView activityBookGroupListResultRecyclerview;
    @BindView(R.id.activity_btn_book_group_delete_selected_book)
    Button activityBtnBookGroupDeleteSelectedBook;
    @BindView(R.id.activity_btn_book_group_move_selected_book)
    Button activityBtnBookGroupMoveSelectedBook;
    @BindView(R.id.activity_group_list_bottom_handle_view)
    LinearLayout activityGroupListBottomHandleView;
    /**
     * Created once with the activity, so the instance passed to bindService in onCreate is the
     * same one unbindService receives in onDestroy; unbinding a connection that was never bound
     * makes the platform throw.
     */
    private ServiceConnection serviceConnection = new MessengerServiceConnection(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_group);
        ButterKnife.bind(this);
        // Without a "groupid" extra the id is -1, and loadGroupBooks then queries with -1.
        groupId = getIntent().getIntExtra("groupid", -1);
        // The group must be loaded before initViews, which reads it for the title; a null result
        // only leaves the title unset.
        group = DataSupport.find(DBGroupEntry.class,groupId);
        //初始化UI
        initViews();
        //加载数据
        loadGroupBooks();

        /**********************后台服务相关代码*********************/
        Intent intent = new Intent(this, DownloadBookService.class);
        // 启动后台service，绑定进行通信的方式
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    final void initViews() {
        if(group!=null){
            activityBookGroupListTitle.setText(group.getGroupName());
        }
        // The adapter is created here, before loadGroupBooks in onCreate, because loading calls
        // adapter.setNewData and would fail on a null adapter.
        activityBookGroupListResultRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));

        adapter = new BookGroupListAdapter(this);
        // Load-more stays off because one query returns every book of the group.
        adapter.setEnableLoadMore(false);
        activityBookGroupListResultRecyclerview.setAdapter(adapter);
    }
    DBGroupEntry group;
    int groupId;
    /**
     * 进入编辑选择状态
     */
    final void enterSelectMode() {
        // The selection is emptied and every cell redrawn, so each visible cell shows an unticked
        // tag; the StandUp animation's listener handles showing the bottom bar.
        adapter.setSelectMode(true);
        selectedBooks.clear();
        adapter.notifyDataSetChanged();
        YoYo.with(Techniques.StandUp)
                .withListener(new ShowBottomHandleListener(this))
                .duration(300)
                .playOn(activityGroupListBottomHandleView);
    }

    //完成选择,退出编辑模式
    @OnClick(R.id.activity_btn_book_group_done_selected_book)
    public void endSelected() {
        // Mirrors enterSelectMode: the flag and the selection are reset before the redraw, so the
        // tags are hidden, and SlideOutDown hands hiding the bar to its listener.
        adapter.setSelectMode(false);
        selectedBooks.clear();
        adapter.notifyDataSetChanged();
        YoYo.with(Techniques.SlideOutDown)
                .withListener(new HideBottomHandleListener(this))
                .duration(300)
                .playOn(activityGroupListBottomHandleView);
    }


    //更新删除时按钮的显示状态
    final void updateButtonsAlpha(int count) {
        // A count of zero or less dims both buttons to half opacity and any positive count
        // restores them; only their alpha changes here, not their click handling.
        if (count <= 0) {
            activityBtnBookGroupDeleteSelectedBook.setAlpha(0.5f);
            activityBtnBookGroupMoveSelectedBook.setAlpha(0.5f);
        } else {
            activityBtnBookGroupDeleteSelectedBook.setAlpha(1.0f);
            activityBtnBookGroupMoveSelectedBook.setAlpha(1.0f);
        }
    }
    /**
     * 选中的书籍
     */
    List<DBBookEntry> selectedBooks = new ArrayList<>();
    /**
     * 移动选中的书籍
     */
    @OnClick(R.id.activity_btn_book_group_move_selected_book)
    public void onMoveBook() {
        //分组名称
        String[] names = null;
        // The dialog list holds two fixed entries at indexes 0 and 1, followed by the group names.
        // For example, three groups give an array of five, with group i at index i + 2, so the
        // callback gets the groups list to map a choice back.
        final List<DBGroupEntry> groups = DataSupport.findAll(DBGroupEntry.class);
        if (groups != null) {
            names = new String[groups.size() + 2];
        } else {
            names = new String[2];
        }
        names[0] = "新建分组";
        names[1] = "移动至书架";

        for (int i = 0; i < groups.size(); i++) {
            names[i + 2] = groups.get(i).getGroupName();
        }

        //弹出对话框,展示分组的选择列表
        new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
                .title("移动至")
                .positiveText("取消").positiveColorRes(R.color.color_book_title)
                .items(names)
                .itemsCallback(new GroupOptionListener(this, groups))
                .onPositive(new EndSelectedDialogListener(this)).show();
    }

    /**
     * 删除选中的书籍
     */
    @OnClick(R.id.activity_btn_book_group_delete_selected_book)
    public void onDeleteBook() {
        // Confirming goes to DeleteBooksConfirmListener and cancelling goes to
        // CancelBookGroupListener; both are given this activity, so they can reach selectedBooks
        // and the adapter.
        new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
                .title("提示")
                .positiveText("确定").positiveColorRes(R.color.color_book_title)
                .negativeText("取消").negativeColorRes(R.color.color_book_brief)
                .content("确定要从书架删除?")
                .onNegative(new CancelBookGroupListener(this))
                .onPositive(new DeleteBooksConfirmListener(this))
                .show();
    }

    /**
     * 重命名或删除分组
     */
    @OnClick(R.id.activity_btn_book_group_modify_group)
    public void onModifyGroup() {
        // The order of these two items is the index the items callback receives: 0 for renaming, 1
        // for deleting.
        String[] names = new String[]{"修改分组名称", "删除分组"};
        new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
                .title("修改分组")
                .positiveText("取消").positiveColorRes(R.color.color_book_title)
                .items(names)
                .itemsCallback(new GroupActionListener(this))
                .onPositive(new EndSelectionDialogListener(this))
                .show();
    }

    Messenger serviceMessenger;
    BookGroupListAdapter adapter;


    /**
     * 加载分组书籍
     */
    final void loadGroupBooks() {
        // Matches books by the dbgroupentry_id foreign-key column against groupId. setNewData
        // replaces whatever list the adapter held before.
        List<DBBookEntry> books = DataSupport.where("dbgroupentry_id = ?", String.valueOf(groupId)).find(DBBookEntry.class);
        adapter.setNewData(books);
    }

    /**
     * Uses a single cell layout. The tick state is not kept here; each bind checks it against the
     * outer activity's selectedBooks list.
     */
    class BookGroupListAdapter extends BaseQuickAdapter {
        final BookGroupActivity activity = BookGroupActivity.this;
        Context context;
        boolean selectMode = false;

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            convertBook(helper, (DBBookEntry) item);
        }

        /**
         * Only stores the flag; callers must call notifyDataSetChanged so existing cells redraw.
         */
        public void setSelectMode(boolean selectMode) {
            this.selectMode = selectMode;
        }

        public BookGroupListAdapter(Context context) {
            super(R.layout.item_bookshelf_signle);
            this.context=context;
        }

        /**
         * Cells are recycled, so every visible property (tag, cover, listeners, badge) is set on
         * each bind; otherwise a reused cell could keep another book's state. contains relies on
         * DBBookEntry equality.
         */
        protected void convertBook(BaseViewHolder helper, final DBBookEntry book) {
            final FilterImageView ivCover = helper.itemView.findViewById(R.id.iv_bookcover);
            final ImageView ivTag = helper.itemView.findViewById(R.id.iv_tag);
            final ImageView tipTag = helper.itemView.findViewById(R.id.bookshelf_img_tag_tip);

            if (selectMode) {
                ivTag.setVisibility(View.VISIBLE);
                if (selectedBooks.contains(book)) {
                    ivTag.setImageResource(R.drawable.img_selected_yes);
                } else {
                    ivTag.setImageResource(R.drawable.img_selected_no);
                }
            } else {
                ivTag.setVisibility(View.GONE);
            }

            //设置书籍封面 书籍标签

            //将文字绘制到自定义的占位图之上
            com.amulyakhare.textdrawable.TextDrawable placeholder = com.amulyakhare.textdrawable.TextDrawable.builder().beginConfig()
                    .fontSize(MessageToast.dipToPx(context, 10))
                    .textColor(ContextCompat.getColor(context, R.color.tc_white))
                    .withBorder(MessageToast.dipToPx(context, 2))
                    .endConfig()
                    .buildRect(book.getBookname(), ContextCompat.getColor(context, R.color.colorAccent));

            // Until the cover loads, or if it never loads, the cell shows a rectangle with the
            // book name drawn on it.
            com.bumptech.glide.Glide.with(BookGroupActivity.this.getBaseContext()).load(book.getBookCover())
                    .placeholder(placeholder)
                    .centerCrop()
                    .into(ivCover);

            // Click and long-click listeners are rebuilt per bind, so each one carries the book
            // now shown in the cell.
            ivCover.setOnClickListener(new BookItemClickListener(this,book));

            ivCover.setOnLongClickListener(new BookItemLongClickListener(this,book));
            //是否有更新
            if (book.getBooknowstatus() == 1) {
                // Only status 1 shows the update badge, and any other value hides it, which clears
                // a badge left by a recycled cell.
                tipTag.setVisibility(View.VISIBLE);
                tipTag.setImageResource(R.drawable.img_book_shelf_update);
            } else {
                tipTag.setVisibility(View.GONE);
            }
        }

    }

    @OnClick(R.id.activity_book_group_list_back_imv)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void onBackPressed() {
        // While selecting, Back leaves select mode and stays on the screen; a second Back finishes
        // as normal.
        if (adapter!=null&&adapter.selectMode)
        {
            endSelected();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the bindService call in onCreate and runs before the superclass teardown.
        unbindService(serviceConnection);
        super.onDestroy();
    }
}
