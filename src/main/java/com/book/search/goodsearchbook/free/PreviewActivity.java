/*
 * Shows a book's preview page in a web view and lets the user add the book to the shelf or start
 * reading. onCreate reads the book id, preview URL, name and chapter index from the intent, loads
 * the page and disables both buttons. It then starts the detail and chapter requests, which run
 * asynchronously without waiting for each other. onDetailLoaded stores the detail map, which
 * saveBook, startRead and resolveChapterIndex read. It also saves any chapters newer than those
 * already stored locally. Adding to the shelf writes the book row and then its chapters through
 * LitePal. onDestroy cancels both requests.
 */
package com.book.search.goodsearchbook.free;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.book.search.BookshelfReceiver;
import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.ReaderApplication;
import com.book.search.goodsearchbook.base.BaseActivity;
import com.book.search.goodsearchbook.data.bean.BookChaptersBean;
import com.book.search.goodsearchbook.data.bean.ChapterBean;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.data.db.entry.DBChapterEntry;
import com.book.search.goodsearchbook.data.netbean.NetBook;
import com.book.search.goodsearchbook.utils.ActivityNavigator;
import com.book.search.goodsearchbook.utils.BookEntityConverter;
import com.book.search.goodsearchbook.utils.ToastUtils;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.book.search.goodsearchbook.view.Html5Webview;
import com.google.gson.Gson;
import com.welreza.commlibrary.statusbar.MessageToast;

import retrofit2.Call;

import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.SaveCallback;

public class PreviewActivity extends BaseActivity {
    @BindView(R.id.activity_back_imv)
    ImageView activityBackImv;
    @BindView(R.id.activity_result_appbar)
    AppBarLayout activityResultAppbar;
    @BindView(R.id.activity_title)
    TextView activityTitle;
    @BindView(R.id.btn_add_bookshelf)
    Button btnAddBookshelf;
    @BindView(R.id.btn_read)
    Button btnRead;
    /**
     * onAddToBookShelf, startRead and onDetailLoaded each dereference this field, so it must be
     * set before any of them runs.
     */
    NetBook book;
    String bookName = "";
    String previewUrl = "";
    String bookid = "";
    int index = 0;
    @BindView(R.id.layout_bottom_tool)
    LinearLayout layoutBottomTool;
    @BindView(R.id.preview_webview)
    Html5Webview previewWebview;
    private BookshelfReceiver receiver;
    private Map detail;
    Call<Map> request;
    Call<BookChaptersBean> chaptersRequest;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        ButterKnife.bind(this);
        this.bookid = getIntent().getStringExtra("bookid");
        this.previewUrl = getIntent().getStringExtra("previewurl");
        this.bookName = getIntent().getStringExtra("bookname");
        // getStringExtra returns null for a missing extra, so bookid, previewurl and bookname can
        // be null. A missing index falls back to 0.
        this.index = getIntent().getIntExtra("index", 0);
        Logger.d("bookid = " + this.bookid);
        this.activityTitle.setText(this.bookName);
        this.previewWebview.loadUrl(this.previewUrl);
        // Both buttons stay disabled and half transparent until enableButtons is called. The two
        // requests below then run in parallel.
        disableButtons();
        fetchBookDetail();
        fetchChapters();
    }

    @OnClick(R.id.activity_back_imv)
    public void onBackClick() {
        finish();
    }

    private void fetchBookDetail() {
        // The request is kept in a field so that onDestroy can look at it again, as is the chapter
        // request in fetchChapters.
        this.request = RetrofitClient.getApiService(getBaseContext()).getBookDetails(this.bookid, getPackageName());
        this.request.enqueue(new DetailCallback(this));
    }

    final void enableButtons() {
        enableButton(this.btnRead);
        enableButton(this.btnAddBookshelf);
    }

    private void enableButton(Button button) {
        button.setEnabled(true);
        // Full opacity undoes the 0.5 alpha that disableButton sets, so enabled and disabled
        // buttons look different.
        button.setAlpha(1.0f);
    }

    final void disableButtons() {
        disableButton(this.btnRead);
        disableButton(this.btnAddBookshelf);
    }

    final void disableButton(Button button) {
        button.setEnabled(false);
        button.setAlpha(0.5f);
    }

    @OnClick(R.id.btn_add_bookshelf)
    public void onAddToBookShelf() {
        DBBookEntry bookEntry = BookEntityConverter.fromNetBook(this.book);
        // An existing row with this book id means the book is already on the shelf. In that case
        // the button is relabelled and disabled instead of saving a second copy.
        if (DataSupport.isExist(DBBookEntry.class, "bookid = ?", bookEntry.getBookId())) {
            MessageToast.show(this, "已加入书架");
            this.btnAddBookshelf.setText("已在书架");
            disableButton(this.btnAddBookshelf);
            return;
        }
        saveBook(bookEntry, new AddShelfCallback(this, bookEntry));
    }

    private void saveBook(DBBookEntry bookEntry, SaveCallback saveCallback) {
        // Both timestamps get the current time in milliseconds, so a new shelf entry starts with
        // equal add and update times.
        bookEntry.setBookAddTime(System.currentTimeMillis());
        bookEntry.setBookUpdateTime(System.currentTimeMillis());
        // Chapters are saved only when the book row saves. If it fails, saveCallback is never
        // called. The Gson round trip turns the untyped chapters value of the detail map into a
        // typed chapter list.
        if (bookEntry.save()) {
            DataSupport.saveAllAsync(BookEntityConverter.toChapterEntries(new Gson().fromJson(new Gson().toJson(this.detail.get("chapters")), new ChapterListTypeToken(this).getType()))).listen(saveCallback);
        }
    }

    final void addBookRemotely() {
        // Passes the book id and the flag 1 to updatePushTopic before the shelf request is
        // enqueued. RemoteShelfCallback handles the reply.
        ReaderApplication.updatePushTopic(this.book.getBookid(), 1);
        RetrofitClient.getApiService(this).addToBookshelf(this.book.getBookid()).enqueue(new RemoteShelfCallback(this));
    }

    private void fetchChapters() {
        this.chaptersRequest = RetrofitClient.getApiService(this).getBookChapters(this.bookid);
        this.chaptersRequest.enqueue(new ChaptersCallback(this));
    }

    private boolean isInBookshelf(String bookid) {
        // Uses the same bookid query as onAddToBookShelf.
        return DataSupport.isExist(DBBookEntry.class, "bookid = ?", bookid);
    }

    void onDetailLoaded(Map detail) {
        // Once the detail is stored here, startRead and saveBook can proceed. Until then,
        // startRead reports the book as unavailable.
        this.detail = detail;
        List recommendBooks = new Gson().fromJson(new Gson().toJson(this.detail.get("recommendbooks")), new RecommendBooksTypeToken(this).getType());
        String chaptersJson = new Gson().toJson(this.detail.get("chapters"));
        Log.e("TAG", chaptersJson);
        List list = new Gson().fromJson(chaptersJson, new ChapterListTypeToken(this).getType());
        // Counts chapters already stored for this book. The count is 0 when the book has never
        // been saved to the shelf.
        int storedChapterCount = DataSupport.where("bookid = ?", this.book.getBookid()).count(DBChapterEntry.class);
        // Only the missing tail is saved. For example, 10 stored chapters and 15 in the list save
        // subList(10, 15), which is 5 chapters. Nothing is saved when the count is 0 or already at
        // least the list size.
        if (storedChapterCount > 0 && storedChapterCount < list.size()) {
            DataSupport.saveAll(BookEntityConverter.toChapterEntries(list.subList(storedChapterCount, list.size())));
        }
        List bookComments = new Gson().fromJson(new Gson().toJson(this.detail.get("bookcomments")), new CommentsTypeToken(this).getType());
    }

    @OnClick(R.id.btn_read)
    public void startRead() {
        // A null detail means no detail has been delivered, so reading stops with a toast.
        if (this.detail == null) {
            ToastUtils.showStyledToast(this, "该书籍已经下架");
        } else if (isInBookshelf(this.book.getBookid())) {
            // A book already on the shelf is opened from its stored copy using only its id.
            ActivityNavigator.openReaderAndReset(this, this.book.getBookid());
        } else {
            // Otherwise an unsaved entry carrying the full chapter list goes to the reader,
            // starting at the chapter resolved from index.
            DBBookEntry bookEntry = BookEntityConverter.fromNetBook(this.book);
            bookEntry.setChapters(BookEntityConverter.toChapterEntries(new Gson().fromJson(new Gson().toJson(this.detail.get("chapters")), new ChapterListTypeToken(this).getType())));
            ActivityNavigator.openReaderWithEntry(this, bookEntry, resolveChapterIndex());
        }
    }

    // Maps the chapter id passed in as "index" to its position in the chapter list
    private int resolveChapterIndex() {
        if (this.detail != null) {
            List<ChapterBean> list = new Gson().fromJson(new Gson().toJson(this.detail.get("chapters")), new ChapterListTypeToken(this).getType());
            // Every chapter is checked, and the last match wins. With no match, index is returned
            // unchanged. For example, an index of 7 and a chapter with id 7 and chapteindex 3 give
            // 3.
            for (ChapterBean chapterBean : list) {
                if (chapterBean.getId() == this.index) {
                    // This overwrites the field, so after this call index holds a list position
                    // rather than a chapter id.
                    this.index = chapterBean.getChapteindex();
                }
            }
        }
        return this.index;
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered only if one is set.
        if (this.receiver != null) {
            unregisterReceiver(this.receiver);
        }
        super.onDestroy();
        // Acts on each request only while isCanceled() reports false.
        if (this.request != null && !this.request.isCanceled()) {
            this.request.cancel();
        }
        if (this.chaptersRequest != null && !this.chaptersRequest.isCanceled()) {
            this.chaptersRequest.cancel();
        }
    }
}
