/*
 * Shows a book's chapter list. onCreate reads the bookid extra, wires the adapter, row taps and
 * pull-to-refresh, shows the spinner and starts loadChapters. loadChapters sends the chapters
 * request and hands the answer to ChapterListLoadCallback. readChapter reads chaptersBean and
 * chapters, so both must be set before a row is tapped. onDestroy cancels the last request.
 */
package com.book.search.goodsearchbook.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.base.BaseActivity;
import com.book.search.goodsearchbook.data.bean.BookChaptersBean;
import com.book.search.goodsearchbook.data.bean.ChapterBean;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.utils.ActivityNavigator;
import com.book.search.goodsearchbook.utils.BookEntityConverter;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;

import java.util.List;

/**
 * The whole chapter list of the book in the "bookid" extra. Chapters that are VIP and not bought
 * are greyed; a tap opens the reader at that chapter.
 */
public class ChapterListActivity extends BaseActivity {
    @BindView(R.id.activity_chapter_list_back_imv)
    ImageView activityChapterListBackImv;
    @BindView(R.id.activity_chapter_list_title)
    TextView activityChapterListTitle;
    @BindView(R.id.activity_chapter_list_source_site_tip)
    TextView activityChapterListSourceSiteTip;
    @BindView(R.id.activity_chapter_list_result_swiprefresh)
    SwipeRefreshLayout activityChapterListResultSwiprefresh;
    @BindView(R.id.activity_chapter_list_result_recyclerview)
    RecyclerView activityChapterListResultRecyclerview;

    /**
     * These fields are package-private, and readChapter reads chaptersBean and chapters without a
     * null check.
     */
    ChapterListAdapter adapter;
    BookChaptersBean chaptersBean;
    List<ChapterBean> chapters;
    /**
     * False when the book's source is not licensed; ChapterListLoadCallback sets it.
     */
    boolean authorized = true;
    private String bookId;
    /**
     * Holds only the latest request. Each loadChapters call replaces it, so onDestroy cancels that
     * one and no earlier call.
     */
    retrofit2.Call<BookChaptersBean> chaptersCall;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_list);
        ButterKnife.bind(this);
        // If the extra is missing, bookId is null and is passed as it is to the request.
        bookId = getIntent().getStringExtra("bookid");
        adapter = new ChapterListAdapter(this);
        adapter.setOnItemClickListener(new ChapterItemClickListener(this));
        activityChapterListResultRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        activityChapterListResultRecyclerview.setAdapter(adapter);
        activityChapterListResultSwiprefresh.setOnRefreshListener(new ChapterListRefreshListener(this));
        // The spinner is turned on by hand, since setRefreshing does not fire the refresh
        // listener, and the first load is started directly below.
        activityChapterListResultSwiprefresh.setRefreshing(true);
        loadChapters();
    }

    final void loadChapters() {
        chaptersCall = RetrofitClient.getApiService(getBaseContext()).getBookChapters(bookId);
        chaptersCall.enqueue(new ChapterListLoadCallback(this));
    }

    /**
     * Opens the reader at the chapter in the given row, with the book built from the loaded list.
     */
    final void readChapter(int position) {
        // The entry is built from the book part of the response, then its chapters are replaced by
        // the converted list held in chapters, so position indexes that list.
        DBBookEntry entry = BookEntityConverter.fromChaptersBean(chaptersBean.getResult());
        entry.setChapters(BookEntityConverter.toChapterEntries(chapters));
        ActivityNavigator.openReaderWithEntry(this, entry, position);
    }

    @OnClick(R.id.activity_chapter_list_back_imv)
    public void onFinishClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Skips the cancel when no request was made or it is already canceled.
        if (chaptersCall != null && !chaptersCall.isCanceled()) {
            chaptersCall.cancel();
        }
        super.onDestroy();
    }
}
