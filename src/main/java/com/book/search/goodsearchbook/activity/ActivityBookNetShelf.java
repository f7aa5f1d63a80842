/*
 * Screen listing the user's bookshelf stored on the server. onCreate shows the refresh spinner,
 * disables the sync button and queues the shelf request through loadNetBooks. bookTongbu copies
 * into the local LitePal database each server book whose id is not stored yet, then requests the
 * chapters of each book it saved. Tapping an item opens that book through ActivityNavigator.
 */
package com.book.search.goodsearchbook.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.base.BaseActivity;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.data.netbean.NetBook;
import com.book.search.goodsearchbook.utils.ActivityNavigator;
import com.book.search.goodsearchbook.utils.BookEntityConverter;
import com.book.search.goodsearchbook.utils.ToastUtils;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

//网络书架
public class ActivityBookNetShelf extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.activity_net_bookshelf_imv)
    ImageView activityNetBookshelfImv;
    @BindView(R.id.activity_net_bookshelf_title)
    TextView activityNetBookshelfTitle;
    @BindView(R.id.activity_net_bookshelf_appbar)
    AppBarLayout activityNetBookshelfAppbar;
    @BindView(R.id.activity_net_bookshelf_recyclerview)
    RecyclerView activityNetBookshelfRecyclerview;
    @BindView(R.id.activity_net_bookshelf_swiprefresh)
    SwipeRefreshLayout activityNetBookshelfSwiprefresh;
    @BindView(R.id.btn_netbook_shelf_tongbu)
    Button btnNetbookShelfTongbu;

    /**
     * Server shelf entries that bookTongbu compares against local rows; starts empty.
     */
    List<NetBook> books = new ArrayList<>();
    BookCoverAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_book_shelf);
        ButterKnife.bind(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new BookCoverAdapter(this);
        adapter.setOnItemClickListener(this);
        adapter.setNewData(books);
        activityNetBookshelfRecyclerview.setAdapter(adapter);
        activityNetBookshelfRecyclerview.setLayoutManager(layoutManager);

        // The spinner is drawn scaled and travels from 50 to 200 pixels below the top.
        activityNetBookshelfSwiprefresh.setProgressViewOffset(true, 50, 200);
        activityNetBookshelfSwiprefresh.setSize(SwipeRefreshLayout.DEFAULT);
        activityNetBookshelfSwiprefresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light);
        // The spinner shows at once because the first load starts below without a user pull.
        activityNetBookshelfSwiprefresh.setRefreshing(true);

        // Sync starts disabled; nothing in this class enables the button again.
        btnNetbookShelfTongbu.setEnabled(false);
        loadNetBooks();
        activityNetBookshelfSwiprefresh.setProgressBackgroundColor(R.color.color_white);
        // The pull-to-refresh listener is attached after the first request is already queued.
        activityNetBookshelfSwiprefresh.setOnRefreshListener(new BookNetShelfRefreshListener(this));
    }

    @OnClick(R.id.activity_net_bookshelf_imv)
    public void onclickBack() {
        finish();
    }

    @OnClick(R.id.btn_netbook_shelf_tongbu)
    public void bookTongbu() {
        // An empty shelf shows the already-synced toast and does not sync.
        if (books != null && books.size() > 0) {
            btnNetbookShelfTongbu.setEnabled(false);
            btnNetbookShelfTongbu.setText("正在同步");
            // Loads every local book eagerly, with its associated rows; the order does not matter
            // for the membership test below.
            List<DBBookEntry> bookLocalEntryList = DataSupport.order("bookaddtime desc")
                    .find(DBBookEntry.class, true);
            List<NetBook> books2Sync = new ArrayList<>();
            // Each server book is kept only if no local row has the same book id. For example,
            // server ids A, B, C against local B leave A and C. The cost is the server count times
            // the local count.
            if (bookLocalEntryList != null && bookLocalEntryList.size() > 0) {
                for (NetBook netBook : books) {
                    boolean contain = false;
                    for (DBBookEntry localEntry : bookLocalEntryList) {
                        if (localEntry.getBookId().equals(netBook.getBookid())) {
                            contain = true;
                            break;
                        }
                    }
                    if (!contain) {
                        books2Sync.add(netBook);
                    }
                }
            } else {
                // With no local books at all, every server book is new.
                books2Sync.addAll(books);
            }

            for (NetBook netBook : books2Sync) {
                DBBookEntry bookEntry = BookEntityConverter.fromNetBook(netBook);
                bookEntry.setBookAddTime(System.currentTimeMillis());
                // Chapters are requested only for rows that saved, one request per book. Each book
                // is stamped with the current time, so it sorts near the top of the local
                // newest-first order.
                if (bookEntry.save()) {
                    //同步章节
                    RetrofitClient.getApiService(getBaseContext())
                            .getBookChapters(bookEntry.getBookId()).enqueue(new BookChaptersCallback(this));
                }
            }
            // This is set as soon as the requests are queued, before any chapter response arrives;
            // the button stays disabled afterwards.
            btnNetbookShelfTongbu.setText("同步完毕");
        } else {
            ToastUtils.showStyledToast(this, "已经同步");
        }
    }

    //加载网络书架书籍
    public void loadNetBooks() {
        // The request is asynchronous; BookNetShelfCallback, holding this activity, receives the
        // response.
        RetrofitClient.getApiService(this)
                .getUserBookshelf()
                .enqueue(new BookNetShelfCallback(this));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the adapter's data by position, so the book opened is the row that was
        // tapped.
        NetBook nb = (NetBook) adapter.getData().get(position);
        ActivityNavigator.openBookFromNet(this, nb);
    }
}
