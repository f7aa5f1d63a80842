/*
 * Shows one book's detail page. It fills the header from a NetBook, then fetches the book's extra
 * data (recommendations, chapter list, comment list and count) over Retrofit, and lets the user
 * read, add the book to the shelf or cache it. The book comes either as Gson JSON in the
 * "bookinfo" extra or, when "byBookid" is true, is requested by id. The bookInfo map is shared
 * state: reading, chapter browsing and shelf saving all depend on it. The three action buttons
 * start disabled in resetActionButtons, and enableActionButtons is the one method here that
 * re-enables all three. Downloads go through a bound DownloadBookService, and onDestroy cancels
 * pending calls, unbinds the service and unregisters the receiver.
 */
package com.book.search.goodsearchbook.detail;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.blogc.android.views.ExpandableTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.book.search.BookshelfReceiver;
import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.ReaderApplication;
import com.book.search.goodsearchbook.base.BaseActivity;
import com.book.search.goodsearchbook.bookcomment.ActivityBookComment;
import com.book.search.goodsearchbook.bookcomment.ActivityBookCommentAll;
import com.book.search.goodsearchbook.bookcomment.BookCommentAdapter;
import com.book.search.goodsearchbook.bookstore.topic.TopicGridAdapter;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.data.db.entry.DBChapterEntry;
import com.book.search.goodsearchbook.data.netbean.NetBook;
import com.book.search.goodsearchbook.data.netbean.NetBookCommentBean;
import com.book.search.goodsearchbook.download.DownloadBookService;
import com.book.search.goodsearchbook.utils.ActivityNavigator;
import com.book.search.goodsearchbook.utils.AppHelper;
import com.book.search.goodsearchbook.utils.BookEntityConverter;
import com.book.search.goodsearchbook.utils.TimeFormatUtils;
import com.book.search.goodsearchbook.utils.ToastUtils;
import com.book.search.goodsearchbook.utils.api.RequestUtils;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.welreza.commlibrary.statusbar.MessageToast;

import java.util.List;
import java.util.Map;

import me.gujun.android.taggroup.TagGroup;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.SaveCallback;

public class BookDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToobar;

    @BindView(R.id.bg_bookcover)
    ImageView bgBookcover;
    @BindView(R.id.activity_detail_thumb_aplha)
    View activityDetailThumbAplha;
    @BindView(R.id.shadow_top)
    ImageView shadwoTop;

    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.iv_bookcover)
    ImageView ivBookcover;
    @BindView(R.id.tv_bookname)
    TextView tvBookname;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.tagGroup)
    TagGroup tagGroup;
    @BindView(R.id.tv_brief)
    ExpandableTextView tvBiref;
    @BindView(R.id.tv_chapter_last)
    TextView tvChapterLast;
    @BindView(R.id.tv_chapterSize)
    TextView tvChapterSize;
    @BindView(R.id.tv_chapter_updatetime)
    TextView bookChapterUpdatetime;
    @BindView(R.id.tv_words_layout)
    LinearLayout tvWordsLayout;
    @BindView(R.id.layout_ratingBar)
    RelativeLayout layoutRatingBar;

    @BindView(R.id.item_book_details_ratingbar)
    MaterialRatingBar itemBookDetailsRatingbar;
    @BindView(R.id.item_book_details_pingfen_tv)
    TextView itemBookDetailsPingfenTv;
    @BindView(R.id.tv_words)
    TextView tvWords;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.layout_chapter)
    RelativeLayout layoutChapter;
    @BindView(R.id.recyclerview_comment)
    RecyclerView recyclerviewComment;
    @BindView(R.id.recyclerview_recommend)
    RecyclerView recyclerViewRecommend;
    @BindView(R.id.btn_read)
    Button btnRead;
    @BindView(R.id.btn_add_bookshelf)
    Button btnAddBookshelf;
    @BindView(R.id.btn_downlaod)
    Button btnDownload;
    @BindView(R.id.book_comment_nums_tv)
    TextView bookCommentNumsTv;
    @BindView(R.id.book_details_booksreadnum_tv)
    TextView bookDetailsBooksreadnumTv;

    @BindView(R.id.loadingview)
    RelativeLayout loadingView;
    @BindView(R.id.tip_loading)
    TextView loadingtip;
    @BindView(R.id.book_details_bottom_more_info_source_title)
    TextView bookDetailsBottomMoreInfoSourceTitle;
    @BindView(R.id.book_details_bottom_more_info_mianze)
    TextView bookDetailsBottomMoreInfoMianze;
    @BindView(R.id.scrollview)
    NestedScrollView scrollView;
    @BindView(R.id.book_details_none_comment_view)
    LinearLayout bookDetailsNoneCommentView;

    private TopicGridAdapter recommendAdapter;

    /**
     * Holds the details request that loadBookInfo starts, so onDestroy can cancel it if it is
     * still pending.
     */
    retrofit2.Call<Map> chaptersCall;//目录请求
    /**
     * The book being shown. It is null until the "bookinfo" JSON is parsed, and most click
     * handlers dereference it without checking.
     */
    NetBook book;
    /**
     * The details response map. Null means no details are loaded, which onStartRead reports to the
     * user and chapterClick silently ignores.
     */
    private Map bookInfo;
    /**
     * Chooses the load path in handleIntent; the intent extra defaults it to false.
     */
    private boolean fetchByBookId = false;
    retrofit2.Call<Map> bookInfoCall;
    /**
     * Created along with the activity. The same instance is passed to bindService and
     * unbindService, as Android requires for unbinding.
     */
    private ServiceConnection myConnection = new BookDownloadConnection(this);

    @BindView(R.id.book_details_all_comment)
    Button bookDetailsAllComment;
    private BookshelfReceiver addBookshelfReceiver;

    /**
     * Puts only "bookid" and "byBookid". With isbookid false, handleIntent reads a "bookinfo"
     * extra, which callers of this method do not supply.
     */
    public static void start(Context context, String bookid, boolean isbookid) {
        Intent intent = new Intent(context, BookDetailActivity.class);
        intent.putExtra("bookid", bookid);
        intent.putExtra("byBookid", isbookid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_detail);
        // Must come before initViews and handleIntent, which both use the injected views.
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // The receiver stays registered for the activity's whole life and is removed in onDestroy.
        registerAddBookshelfReceiver();
        initViews();
        handleIntent(getIntent());

        //埋点
        MixpanelAPI mixpanel = MixpanelAPI.getInstance(this, getString(R.string.MIXPANEL_TOKEN));
        // On the by-id path, book is still null at this point because it loads asynchronously. The
        // put then throws inside the try, and the event is tracked with an empty object.
        JSONObject object = new JSONObject();
        try{
            object.put("Book", book.getName());
        }catch (Exception e){}
        mixpanel.track("Book Detail", object);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // loadBookById reads the id through getIntent(), so the new intent must replace the old
        // one before handleIntent runs.
        setIntent(intent);
        // Runs again for a new intent, so the buttons are disabled again and a fresh, empty
        // recommendation adapter replaces the old one.
        initViews();
        handleIntent(intent);
    }

    private void initViews() {
        coordinatorLayout.setFitsSystemWindows(false);
        resetActionButtons();
        tvTitleToobar.setAlpha(0);
        // Alpha runs from 0 to 255, so 200 leaves the overlay about 78% opaque over the blurred
        // cover.
        activityDetailThumbAplha.getBackground().setAlpha(200);
        shadwoTop.setVisibility(View.INVISIBLE);
        scrollView.setSmoothScrollingEnabled(true);
        // The toolbar title starts at alpha 0 just above, and this listener is handed the activity
        // on each scroll.
        scrollView.setOnScrollChangeListener(new ToolbarScrollListener(this));

        // Recommended books are laid out three per row.
        recyclerViewRecommend.setLayoutManager(new GridLayoutManager(this, 3));
        recommendAdapter = new TopicGridAdapter(this);
        recyclerViewRecommend.setAdapter(recommendAdapter);
        layoutChapter.setBackgroundResource(R.drawable.comm_item_pressed_drawable);
    }

    private void handleIntent(Intent intent) {
        fetchByBookId = intent.getBooleanExtra("byBookid", false);
        if (fetchByBookId) {
            loadBookById();
        } else {
            String bookstr = intent.getStringExtra("bookinfo");
            // A null or empty string loads nothing, so the page stays in its reset state with the
            // buttons disabled.
            if (!TextUtils.isEmpty(bookstr)) {
                try {
                    book = (new Gson()).fromJson(bookstr, NetBook.class);
                    fillBookInfo();
                    loadBookInfo();
                } catch (Exception ex) {
                    // A parse error or any exception thrown by fillBookInfo or loadBookInfo lands
                    // here. Views filled before the failure keep their text.
                    book = null;
                }
            }
        }
    }

    private void registerAddBookshelfReceiver() {
        // Receives the activity itself. Registered for the "com.welreza.searchbook.addbookshelf"
        // broadcast.
        addBookshelfReceiver = new FinishOnShelfAddReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.welreza.searchbook.addbookshelf");
        registerReceiver(addBookshelfReceiver, intentFilter);
    }

    /**
     * Expects book, its category, its source and its cover all to be non-null. Package-private, so
     * other classes in this package can call it.
     */
    final void fillBookInfo() {
        tvTitleToobar.setText(book.getName());
        tvAuthor.setText("作者:" + book.getAuthor());
        tvBookname.setText(book.getName());
        tvStatus.setText("状态:" + AppHelper.statusText(book.getFinish()));
        bookDetailsBooksreadnumTv.setText("在读人数:" + book.getReadnum() + "人");
        // A book with no tags hides the tag group rather than showing it empty.
        String[] tags = AppHelper.splitWhitespace(book.getTags());
        if (tags.length != 0) {
            tagGroup.setVisibility(View.VISIBLE);
            tagGroup.setTags(tags);
            tagGroup.setOnTagClickListener(new TagClickListener(this));
        } else {
            tagGroup.setVisibility(View.GONE);
        }
        tvBiref.setText(book.getBrief());
        tvCategory.setText(book.getCategory().getName());
        tvChapterLast.setText(book.getNewestchaptertitle());
        try {
            // The update time is treated as epoch seconds when it parses as a long. A non-numeric
            // string, or null, throws and is shown as it is in the catch.
            long time = Long.parseLong(book.getNewestchapterupdatetime());
            bookChapterUpdatetime.setText(TimeFormatUtils.formatSecondsString("" + time));
        } catch (Exception ex) {
            bookChapterUpdatetime.setText(book.getNewestchapterupdatetime());
        }

        // The star number appears to be on a ten-point scale. For example, 8 gives setRating(4.0),
        // which is four stars, with "8" shown next to it. A value of zero or less hides the bar
        // but keeps its space, because the view is set INVISIBLE rather than GONE.
        if(book.getBookratingstarnum() > 0){
            layoutRatingBar.setVisibility(View.VISIBLE);
            itemBookDetailsRatingbar.setRating(book.getBookratingstarnum() / 2.0F);
            itemBookDetailsPingfenTv.setText(book.getBookratingstarnum() + "分");
        }else {
            layoutRatingBar.setVisibility(View.INVISIBLE);
        }

        // An auth value of 1 shows the source name, word count and reader count. Any other value
        // shows the source's base URL and hides the word count and reader count.
        if (book.getAuth() == 1) {
            bookDetailsBottomMoreInfoSourceTitle.setText("授权方:");
            tvSource.setText(book.getSource().getName());
            bookDetailsBottomMoreInfoMianze.setText("免责声明:本书版权由'" + book.getSource().getName() + "'授权样例文化传媒集团使用,若书中含有不良信息请及时告知。");
            tvWordsLayout.setVisibility(View.VISIBLE);
            tvWords.setText(TimeFormatUtils.formatWordCount(book.getWords()));
            bookDetailsBooksreadnumTv.setVisibility(View.VISIBLE);
        } else {
            bookDetailsBottomMoreInfoSourceTitle.setText("来源:");
            tvSource.setText(book.getSource().getBaseurl());
            bookDetailsBottomMoreInfoMianze.setVisibility(View.VISIBLE);
            tvWordsLayout.setVisibility(View.GONE);
            bookDetailsBooksreadnumTv.setVisibility(View.GONE);
        }
        String url = book.getCover();
        // A cover that contains "http" anywhere is used as it is. Any other cover gets the value
        // of RequestUtils.getBaseUrl prefixed.
        if (url.indexOf("http") < 0) {
            url = RequestUtils.getBaseUrl(this) + url;
        }
        com.bumptech.glide.Glide.with(this)
                .load(url)
                .placeholder(R.mipmap.holder_bookcover)
                .centerCrop()
                .into(ivBookcover);
        // The same URL is loaded a second time with a blur of radius 25 for the header background.
        // The small cover above uses a placeholder, but the background does not.
        com.bumptech.glide.Glide.with(this)
                .load(url)
                .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.BlurTransformation(this, 25)})
                .centerCrop()
                .into(bgBookcover);
    }

    @OnClick(R.id.tv_brief)
    public void onClick(View v) {
        // Tapping the brief toggles between its collapsed and expanded states.
        if (tvBiref.isExpanded()) {
            tvBiref.collapse();
        } else {
            tvBiref.expand();
        }
    }

    @OnClick(R.id.time_count_down)
    public void chapterClick() {
        // Ignores taps until the details map has loaded.
        if (bookInfo != null) {
            Intent intent = new Intent(this, ChapterListActivity.class);
            intent.putExtra("bookid", book.getBookid());
            startActivity(intent);
            overridePendingTransition(R.anim.slide_left_in, R.anim.fade_out);
        }
    }

    @OnClick({R.id.iv_close_ad})
    public void finishClick() {
        finish();
    }

    private void loadBookById() {
        loadingView.setVisibility(View.VISIBLE);
        // getBaseContext is used for the API service. The id comes from the current intent's
        // "bookid" extra.
        bookInfoCall = RetrofitClient.getApiService(getBaseContext())
                .getBookInfoByBookId(getIntent().getStringExtra("bookid"));
        bookInfoCall.enqueue(new BookDetailCallback(this));
    }

    private void loadBookInfo() {
        loadingtip.setText("正在加载");
        loadingView.setVisibility(View.VISIBLE);
        // The second argument is always passed as an empty string.
        chaptersCall = RetrofitClient.getApiService(getBaseContext()).getBookDetails(book.getBookid(), "");
        chaptersCall.enqueue(new BookDataCallback(this));
    }

    final void renderBookInfo(Map map) {
        // The chapter entry is clickable only when book info arrived; without it nothing is drawn.
        bookInfo = map;
        if (bookInfo != null) {
            layoutChapter.setEnabled(true);
        } else {
            layoutChapter.setEnabled(false);
            return;
        }
        //绘制推荐
        String recommendJson = (new Gson()).toJson(bookInfo.get("recommendbooks"));
        Gson gson = new Gson();
        List<NetBook> bookList = gson.fromJson(recommendJson, new NetBookListTypeToken(this).getType());
        recommendAdapter.setBooks(bookList);
        //绘制目录
        String chapterStr = (new Gson()).toJson(bookInfo.get("chapters"));
        Gson chaptersGson = new Gson();
        List chapters = chaptersGson
                .fromJson(chapterStr, new ChapterListTypeToken(this).getType());
        // Syncing runs only when the book already has at least one stored chapter, so a book with
        // none gets nothing saved here.
        int storedChapters = DataSupport.where("bookid = ?", book.getBookid()).count(DBChapterEntry.class);
        if (storedChapters > 0) {
            // Assumes the server list keeps the stored chapters at its front. For example, 120
            // stored and 125 fetched saves subList(120, 125), which is five new chapters. If equal
            // or more chapters are stored, nothing is saved.
            if (storedChapters < chapters.size()) {
                List chaptersNeedUpdate = chapters.subList(storedChapters, chapters.size());
                DataSupport.saveAll(BookEntityConverter.toChapterEntries(chaptersNeedUpdate));
            }
        }
        //绘制评论
        String commentJson = (new Gson()).toJson(bookInfo.get("bookcomments"));
        Gson commentGson = new Gson();
        List<NetBookCommentBean> commentBeans = commentGson.fromJson(commentJson, new CommentListTypeToken(this).getType());
        // Gson turns numbers in an untyped map into Double, hence the cast. The "commentscount"
        // key must be present, or unboxing fails.
        showComments(commentBeans,((Double)bookInfo.get("commentscount")).intValue());
    }

    private void showComments(List<NetBookCommentBean> list, int num) {
        // A null or empty list shows the "no comments" view but still prints the total count.
        if (list==null || list.isEmpty() ) {
            recyclerviewComment.setVisibility(View.GONE);
            bookDetailsAllComment.setVisibility(View.GONE);
            bookDetailsNoneCommentView.setVisibility(View.VISIBLE);
            bookCommentNumsTv.setText(num + "条评论");
            return;
        }
        recyclerviewComment.setVisibility(View.VISIBLE);
        // The "all comments" button appears only above six comments. A total of 6 hides it; a
        // total of 7 shows it.
        if (num>6) {
            bookDetailsAllComment.setVisibility(View.VISIBLE);
        } else {
            bookDetailsAllComment.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerviewComment.setLayoutManager(layoutManager);
        bookDetailsNoneCommentView.setVisibility(View.GONE);
        bookCommentNumsTv.setText(num + "条评论");
        // A new adapter is created on every call, so earlier comment data is dropped rather than
        // merged.
        BookCommentAdapter bookCommentAdapter = new BookCommentAdapter(this);
        recyclerviewComment.setAdapter(bookCommentAdapter);
        bookCommentAdapter.setNewData(list);
    }

    @OnClick(R.id.btn_read)
    public void onStartRead() {
        if (bookInfo == null) {
            ToastUtils.showStyledToast(this, "该书籍已经下架");
            return;
        }

        // This tip text also serves as a marker. onResume hides the loading view only while this
        // exact text is set.
        loadingtip.setText("初始化阅读引擎");
        loadingView.setVisibility(View.VISIBLE);

        // A shelved book opens from its stored record. Otherwise a temporary entry carrying the
        // fetched chapters is built, not saved, and opened at index 0.
        if (isInBookshelf(book.getBookid())) {
            ActivityNavigator.openReaderAndReset(this, book.getBookid());
        } else {
            DBBookEntry entry = BookEntityConverter.fromNetBook(book);
            String chapterStr = (new Gson()).toJson(bookInfo.get("chapters"));
            List chapters = (new Gson())
                    .fromJson(chapterStr, new ChapterListTypeToken(this).getType());
            entry.setChapters(BookEntityConverter.toChapterEntries(chapters));
            ActivityNavigator.openReaderWithEntry(this, entry, 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the spinner left by onStartRead when returning from the reader. Loading states
        // with other tip text, such as shelf saving, stay visible.
        if(loadingtip.getText().toString().equals("初始化阅读引擎")){
            loadingView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_downlaod)
    public void onStarDownLoad() {
        // A book not yet on the shelf is saved first, and AutoAddShelfSaveCallback receives the
        // entry once the chapters are stored.
        if (isInBookshelf(book.getBookid())) {
            MessageToast.show(this, "开始缓存");
            startDownload();
        } else {
            DBBookEntry entry = BookEntityConverter.fromNetBook(book);
            loadingtip.setText("自动加入书架");
            loadingView.setVisibility(View.VISIBLE);
            saveToBookshelf(entry, new AutoAddShelfSaveCallback(this,entry));
        }
    }

    final void startDownload() {
        disableButton(btnDownload);
        btnDownload.setText("缓存中..");
        ContentValues values = new ContentValues();
        values.put("statedownload", 1);
        // Marks the stored row with statedownload 1 before binding. The book must already be on
        // the shelf for this update to match a row.
        DataSupport.updateAll(DBBookEntry.class, values, "bookid=?", book.getBookid());

        Intent intent = new Intent(this, DownloadBookService.class);
        // BIND_AUTO_CREATE starts the service if it is not already running.
        bindService(intent, myConnection, Context.BIND_AUTO_CREATE);
    }

    @OnClick(R.id.btn_add_bookshelf)
    public void onAddToBookShelf() {
        DBBookEntry entry = BookEntityConverter.fromNetBook(book);
        // This existence check means a second tap only updates the label and disables the button.
        if (DataSupport.isExist(DBBookEntry.class, "bookid = ?", entry.getBookId())) {
            MessageToast.show(this, "已加入书架");
            btnAddBookshelf.setText("已在书架");
            disableButton(btnAddBookshelf);
        } else {
            loadingtip.setText("加入书架");
            loadingView.setVisibility(View.VISIBLE);
            saveToBookshelf(entry, new AddShelfSaveCallback(this,entry));
        }
    }

    private void saveToBookshelf(DBBookEntry entry, SaveCallback callback) {
        // Both timestamps use the current time, so a newly shelved book counts as just updated.
        entry.setBookAddTime(System.currentTimeMillis());
        entry.setBookUpdateTime(System.currentTimeMillis());
        // The chapters are saved, and the callback invoked, only when the book row saves. If the
        // save fails, nothing more happens and the loading view stays up.
        boolean success = entry.save();
        if (success) {
            String chapterStr = (new Gson()).toJson(bookInfo.get("chapters"));
            List chapters = (new Gson())
                    .fromJson(chapterStr, new ChapterListTypeToken(this).getType());
            List<DBChapterEntry> entries = BookEntityConverter.toChapterEntries(chapters);
            // The chapter rows are written off the UI thread, and the callback fires once they are
            // all written.
            DataSupport.saveAllAsync(entries).listen(callback);
        }
    }

    /**
     * Sets the book's push topic with the value 1, then reports the shelf addition to the server;
     * only errors are handled, by ErrorLogCallback.
     */
    final void prepareReading() {
        ReaderApplication.updatePushTopic(book.getBookid(), 1);
        RetrofitClient.getApiService(this)
                .addToBookshelf(book.getBookid())
                .enqueue(new ErrorLogCallback(this));
    }

    private boolean isInBookshelf(String bookId) {
        return DataSupport.isExist(DBBookEntry.class, "bookid = ?", bookId);
    }

    /**
     * Package-private, so code in this package can enable the buttons once data is ready.
     */
    final void enableActionButtons() {
        enableButton(btnRead);
        enableButton(btnAddBookshelf);
        enableButton(btnDownload);
    }

    private void enableButton(Button button) {
        button.setEnabled(true);
        button.setAlpha(1.0F);
    }

    /**
     * Disables all three buttons and shows the "no comments" view until showComments replaces it.
     */
    final void resetActionButtons() {
        disableButton(btnRead);
        disableButton(btnAddBookshelf);
        disableButton(btnDownload);
        recyclerviewComment.setVisibility(View.GONE);
        bookDetailsNoneCommentView.setVisibility(View.VISIBLE);
    }

    final void disableButton(Button button) {
        button.setEnabled(false);
        // At half opacity, disabled buttons look dimmed rather than hidden.
        button.setAlpha(0.5F);
    }

    @OnClick(R.id.other_layout)
    public void onClickComment() {
        Intent intent = new Intent(this, ActivityBookComment.class);
        intent.putExtra("bookid",book.getBookid());
        startActivity(intent);
        overridePendingTransition(R.anim.slide_left_in, R.anim.fade_out);
    }

    /**
     * onDestroy treats a non-null value as the sign that the download service is bound.
     */
    Messenger messenger;

    /**
     * Ignores messages without data or for other book ids. State 3 relabels the button and leaves
     * it disabled; state 4 relabels it and re-enables it for a retry. Any other state goes to the
     * default Handler.
     */
    class DownloadStateHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            if (bundle != null && book.getBookid().equals(bundle.getString("bookid"))) {
                int state = bundle.getInt("stateDownload");
                switch (state) {
                    case 3:
                        btnDownload.setText("缓存完成");
                        break;
                    case 4:
                        btnDownload.setText("缓存出错");
                        enableButton(btnDownload);
                        break;
                    default:
                        super.handleMessage(msg);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels whichever network calls were started, so no response arrives after the activity
        // is gone.
        if (chaptersCall != null && !chaptersCall.isCanceled()) {
            chaptersCall.cancel();
        }
        if (bookInfoCall != null && !bookInfoCall.isCanceled()) {
            bookInfoCall.cancel();
        }
        if (messenger != null) {
            // Unbinding only when messenger is set avoids an IllegalArgumentException for a
            // connection that was never bound.
            unbindService(myConnection);
        }
        if (addBookshelfReceiver != null) {
            unregisterReceiver(addBookshelfReceiver);
        }
        super.onDestroy();
    }

    @OnClick(R.id.book_details_all_comment)
    public void allComment() {
        // Opens the full comment list for the current book's id.
        Intent intent = new Intent(this, ActivityBookCommentAll.class);
        intent.putExtra("bookid",book.getBookid());
        startActivity(intent);
        overridePendingTransition(R.anim.slide_left_in, R.anim.fade_out);
    }
}
