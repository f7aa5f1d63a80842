/*
 * Shows the saved books in a three-column grid, with each ungrouped book as its own entry and each
 * group's books gathered into one entry, and lets the user move selected entries to a group or
 * delete them. onCreateView binds views, starts the first-open recommendation download, binds the
 * download service and loads the shelf; onResume reloads later. loadBooks is the single refresh
 * path, also called back by the dialog callbacks and the recommendation save chain.
 * serviceMessenger, set and cleared by BookServiceConnection, carries download commands, and
 * FragmentHandler receives the service's state messages to animate the download button.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.book.search.goodsearchbook.HomeActivity;
import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.activity.ActivityTask;
import com.book.search.goodsearchbook.base.LazyLoadFragment;
import com.book.search.goodsearchbook.data.bean.ShelfBookBean;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.data.db.entry.DBGroupEntry;
import com.book.search.goodsearchbook.data.netbean.NetRecommendShelfBook;
import com.book.search.goodsearchbook.download.DownloadBookActivity;
import com.book.search.goodsearchbook.download.DownloadBookService;
import com.book.search.goodsearchbook.search.SearchActivity;
import com.book.search.goodsearchbook.utils.ActivityNavigator;
import com.book.search.goodsearchbook.utils.AppPreferences;
import com.book.search.goodsearchbook.utils.api.RequestUtils;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;

import retrofit2.Call;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;
import org.litepal.crud.DataSupport;

public class BookShelfFragment extends LazyLoadFragment implements BookShelfAdapter.OnShelfActionListener {

    /**
     * The same instance must go to both bindService and unbindService so the unbind matches the
     * earlier bind.
     */
    private ServiceConnection serviceConnection = new BookServiceConnection(this);
    /**
     * Null until the service connects and again after it disconnects, so every send must check it
     * first.
     */
    Messenger serviceMessenger;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    BookShelfAdapter adapter;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    Unbinder unbinder;
    @BindView(R.id.iv_to_download)
    ImageView ivToDownload;
    @BindView(R.id.iv_shadow)
    ImageView ivShadow;
    Call<NetRecommendShelfBook> recommendCall;
    @BindView(R.id.toolbar_icon_search)
    ImageView toolbarIconSearch;
    @BindView(R.id.toolbar_icon_gift)
    ImageView toolbarIconGift;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_bookshelf, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BookShelfAdapter(getActivity());
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        // Hidden until loadBooks decides whether the shelf has anything to show.
        emptyView.setVisibility(View.GONE);

        // On first open the shelf is filled from the server's recommended books; their save chain
        // calls loadBooks itself once each book is stored.
        if(AppPreferences.getInstance(getActivity()).isFirstOpen()) {
            subscribeRecommend();
        }

        final Intent intent = new Intent(getActivity(), DownloadBookService.class);
        // BIND_AUTO_CREATE starts the service if needed; the messenger arrives later through
        // BookServiceConnection, so it can still be null while the first load below runs.
        getActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        // Reads the local database synchronously, so the grid is filled before the view is
        // returned.
        loadData();
        return rootView;
    }


    /**
     * 从数据库读取书籍, 按分组整理后显示在书架上
     */
    void loadBooks() {
        try {
            LitePal.getDatabase().setForeignKeyConstraintsEnabled(true);
            List<DBBookEntry> books = new ArrayList<>();
            // Newest update first; this order carries into the ungrouped entries and into each
            // group's list, because rows are appended in cursor order.
            Cursor bookCursor = LitePal.getDatabase().query("dbbookentry", null,
                    null, null, null, null, "bookupdatetime desc");
            if (bookCursor != null) {
                while (bookCursor.moveToNext()) {
                    String dbBookId = bookCursor.getString(bookCursor.getColumnIndex("bookid"));
                    String dbBookName = bookCursor.getString(bookCursor.getColumnIndex("bookname"));
                    String dbBookCover = bookCursor.getString(bookCursor.getColumnIndex("bookcover"));//Url
                    // A cover without "http" anywhere is treated as relative and gets the base URL
                    // prefixed. A null cover stays null.
                    if(dbBookCover != null && dbBookCover.indexOf("http") < 0) {
                        dbBookCover = RequestUtils.getBaseUrl(getActivity()) + dbBookCover;//Url
                    }
                    // The group id is looked up per row; a book whose id matches no group row is
                    // left without a group and shown on its own.
                    long dbGroupId = bookCursor.getLong(bookCursor.getColumnIndex("dbgroupentry_id"));
                    int dbBooknowstatus = bookCursor.getInt(bookCursor.getColumnIndex("booknowstatus"));
                    String dbSid = bookCursor.getString(bookCursor.getColumnIndex("sid"));
                    String dbSite = bookCursor.getString(bookCursor.getColumnIndex("site"));

                    DBBookEntry entry = new DBBookEntry();
                    entry.setBookCover(dbBookCover);
                    entry.setBookname(dbBookName);
                    entry.setBookId(dbBookId);
                    entry.setBooknowstatus(dbBooknowstatus);
                    entry.setSite(dbSite);
                    entry.setSid(dbSid);

                    DBGroupEntry dbGroup = DataSupport.where("id = ?", String.valueOf(dbGroupId)).findFirst(DBGroupEntry.class);
                    if (dbGroup != null) {
                        entry.setGroup(dbGroup);
                    }
                    books.add(entry);
                }
                bookCursor.close();
            }

            // One bean per distinct group, keyed by the id cast to int; a later book of the same
            // group replaces the key with a fresh empty bean, which loses nothing because no books
            // have been added yet.
            Map<Integer, ShelfBookBean> maps = new HashMap<>();
            for (DBBookEntry entry : books) {
                DBGroupEntry groupEntry = entry.getGroup();
                if (groupEntry != null) {
                    ShelfBookBean bean = new ShelfBookBean();
                    bean.setGroupId((int) groupEntry.getId());
                    bean.setGroupName(groupEntry.getGroupName());
                    maps.put(bean.getGroupId(), bean);
                }
            }

            // Example: books X (group 5), Y (no group), Z (group 5) in update order give tempBooks
            // [Y] and groupBooks [group 5 holding X, Z]; the final list is Y's entry followed by
            // group 5's entry.
            List<ShelfBookBean> tempBooks = new ArrayList<>();
            List<ShelfBookBean> groupBooks = new ArrayList<>();
            if (books != null && !books.isEmpty()) {
                for (DBBookEntry entry : books) {
                    if (entry.getGroup() == null) {
                        ShelfBookBean bean = new ShelfBookBean();
                        List<DBBookEntry> beans = new ArrayList<>();
                        beans.add(entry);
                        bean.setDatas(beans);
                        tempBooks.add(bean);
                    } else {
                        int groupId = (int) entry.getGroup().getId();
                        if (maps.containsKey(groupId)) {
                            ShelfBookBean bean = maps.get(groupId);
                            bean.getDatas().add(entry);
                            // Each group bean is listed once even though every one of its books
                            // reaches this line.
                            if (!groupBooks.contains(bean)) {
                                groupBooks.add(bean);
                            }
                        }
                    }
                }
            }
            // Groups are ordered by ShelfBookBean's own comparison and then placed after all
            // ungrouped books.
            Collections.sort(groupBooks);
            tempBooks.addAll(groupBooks);
            adapter.setBooks(tempBooks);
            // groupBooks is already merged into tempBooks, so the empty view shows exactly when
            // the cursor returned no book rows.
            if (tempBooks.isEmpty() && groupBooks.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // A failure is only printed; the adapter keeps its previous list unless setBooks had
            // already run.
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_to_download)
    public void onViewClicked() {
        ActivityNavigator.openActivityClass(getActivity(), DownloadBookActivity.class);
    }

    @Override
    public void loadData() {
        loadBooks();
    }

    /**
     * 清除选中状态
     */
    public void clearSelection() {
        adapter.exitSelectMode();
    }

    public void showMoveGroupDialog() {
        List<DBGroupEntry> groups = DataSupport.findAll(DBGroupEntry.class);
        // Slot 0 is the new-group entry, so group i sits at index i + 1 and GroupSelectCallback
        // undoes this offset. Example: groups [A, B] give names [new, A, B]; picking B yields
        // which 2 and groups.get(1).
        String[] groupNames = new String[groups != null ? groups.size() + 1 : 1];
        groupNames[0] = "新建分组";
        for (int i = 0; i < groups.size(); i++) {
            groupNames[i + 1] = groups.get(i).getGroupName();
        }
        // The single button ends the move without changes, clearing the selection and hiding the
        // selection bar.
        new MaterialDialog.Builder(getActivity())
                .title("移动至")
                .positiveText("取消")
                .positiveColor(ContextCompat.getColor(getActivity(), R.color.color_book_title))
                .items(groupNames)
                .itemsCallback(new GroupSelectCallback(this, groups))
                .onPositive(new ClearSelectionClickListener(this))
                .show();
    }

    /**
     * 弹出删除提示框
     */
    public void showDeleteDialog() {
        // Only the positive button has a callback, so the other button deletes nothing and keeps
        // the selection.
        new MaterialDialog.Builder(getActivity())
                .title("提示")
                .positiveText("确定")
                .positiveColorRes(R.color.color_book_title)
                .negativeText("取消")
                .negativeColorRes(R.color.color_book_brief)
                .content("确定要从书架删除?")
                .onPositive(new DeleteConfirmCallback(this))
                .show();
    }

    /**
     * Called by the adapter once a selection begins; the host activity must be a HomeActivity or
     * the cast throws.
     */
    @Override
    public void onSelectionDone() {
        ((HomeActivity) getActivity()).showSelectionBar();
    }

    @Override
    public void onSelectionChanged(int count) {
        ((HomeActivity) getActivity()).updateSelectionButtons(count);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first open the recommendation save chain does the reloading, so only later resumes
        // read the database here.
        if(!AppPreferences.getInstance(getActivity()).isFirstOpen()) {
            loadBooks();
        }
    }

    /**
     * False before the view is created, while no adapter exists yet.
     */
    public boolean hasSelection() {
        if(adapter != null) {
            return adapter.isSelectMode();
        } else {
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the bound view fields to null, which is why FragmentHandler checks
        // ivToDownload before touching it.
        unbinder.unbind();
        // Releases the bind made in onCreateView, using the same connection object.
        getActivity().unbindService(serviceConnection);
    }

    /**
     * Holds the fragment weakly so queued service messages don't keep a destroyed fragment alive;
     * once it is collected, messages are dropped.
     */
    static class FragmentHandler extends Handler {
        WeakReference<BookShelfFragment> fragmentRef;

        public FragmentHandler(BookShelfFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            BookShelfFragment fragment = fragmentRef.get();
            if (fragment != null) {
                switch (msg.what) {
                    case DownloadBookService.STATE_DEQUEUED: // 请求下载状态 -- 下载中
                        // Resets any earlier animation, then spins the downloading icon around its
                        // own center once every 2000 ms, repeating until a no-book message clears
                        // it.
                        if (fragment.ivToDownload != null) {
                            fragment.ivToDownload.clearAnimation();
                            fragment.ivToDownload.setImageResource(R.mipmap.download_btn_downloading);
                            RotateAnimation rotateAnimation = new RotateAnimation(0, 359,
                                    Animation.RELATIVE_TO_SELF, 0.5f,
                                    Animation.RELATIVE_TO_SELF, 0.5f);
                            rotateAnimation.setDuration(2000);
                            rotateAnimation.setRepeatCount(Animation.INFINITE);
                            rotateAnimation.setRepeatMode(Animation.RESTART);
                            fragment.ivToDownload.setAnimation(rotateAnimation);
                            rotateAnimation.start();
                        }
                        break;
                    case DownloadBookService.STATE_NO_BOOK: // 请求下载状态 -- 无下载任务
                        if (fragment.ivToDownload != null) {
                            // Stops the spin and restores the idle icon.
                            fragment.ivToDownload.clearAnimation();
                            fragment.ivToDownload.setImageResource(R.mipmap.download_btn_normal);
                        }
                        break;

                }
            }
        }
    }

    /**
     * 订阅推荐
     */
    private void subscribeRecommend(){
        // Runs asynchronously; RecommendCallback stores the returned books and clears the
        // first-open flag.
        recommendCall = RetrofitClient.getApiService(getActivity()).getRecommendShelfBooks();
        recommendCall.enqueue(new RecommendCallback(this));

    }

    @OnClick(R.id.toolbar_icon_search)
    public void searchClick(View view) {
        ActivityNavigator.openActivityClass(getActivity(), SearchActivity.class);
    }

    @OnClick(R.id.toolbar_icon_gift)
    public void giftclick(View view) {
        ActivityNavigator.openActivityClass(getActivity(), ActivityTask.class);
    }


}
