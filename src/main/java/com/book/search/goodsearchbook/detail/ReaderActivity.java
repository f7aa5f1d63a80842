/*
 * Connects the native reading engine to the app's stored books, network services and dialogs. On
 * start, initEngineBook builds bookEntry either from the database, using the intent's bookid, or
 * from a Base64 parcel kept in preferences; prepareBook then turns it into the engine book and
 * starts the reading environment. The engine calls back for chapter downloads, purchases,
 * comments, auto-charge and progress saving. Most of these post small Runnable objects to the UI
 * or GL thread, and network replies return through Retrofit callback classes that hold this
 * activity. exitRead uploads reading time and offers to add the book to the shelf before leaving.
 */
package com.book.search.goodsearchbook.detail;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.orhanobut.logger.Logger;
import com.baidu.mobstat.StatService;
import com.book.search.goodsearchbook.ChargeCallback;
import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.bookcomment.CommentDialog;
import com.book.search.goodsearchbook.data.bean.BookChaptersBean;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.data.db.entry.DBChapterEntry;
import com.book.search.goodsearchbook.data.db.entry.DBRuleEntry;
import com.book.search.goodsearchbook.netbean.NetUserInfo;
import com.book.search.goodsearchbook.utils.AppPreferences;
import com.book.search.goodsearchbook.utils.BookEntityConverter;
import com.book.search.goodsearchbook.utils.BookHtmlUtils;
import com.book.search.goodsearchbook.utils.BuyChapterDialog;
import com.book.search.goodsearchbook.utils.FeedbackDialog;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.qd.book.library.EngineEBookEntry;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.cocos2dx.cpp.EReaderActivity;
import org.litepal.crud.DataSupport;
import retrofit2.Call;

/**
 * 这是一个wrapper 处理功能与数据的结合
 */

public class ReaderActivity extends EReaderActivity {
    /**
     * Stored form of the book being read; set by initEngineBook and read by the callback classes,
     * and null when the database lookup finds nothing or throws.
     */
    DBBookEntry bookEntry;
    /**
     * ChargeResultReceiver checks this for null and closes it after a successful charge.
     */
    BuyChapterDialog progressHelper;
    /**
     * Registered in onCreate and unregistered in onDestroy, so the two calls must stay paired.
     */
    private ChargeCallback chargeReceiver;
    /**
     * This call and the one below are cancelled in onDestroy when they are set.
     */
    Call<ResponseBody> chapterCall;
    Call<BookChaptersBean> chaptersCall;
    /**
     * Parsed from the stored user JSON in onCreate and again in shouldDownLoad; null when parsing
     * fails, which makes exitRead skip the read-time upload.
     */
    private NetUserInfo userInfo;
    /**
     * ShowCommentRunnable opens the comment dialog only while this equals 200.
     */
    int commentStatus = 200;//吐槽接口请求结果
    CommentDialog commentDialog;
    /**
     * Start of the reading period whose length exitRead uploads; exitRead resets it after each
     * upload.
     */
    private long startTime = 0;
    /**
     * Bookid from the intent; readOverBook sends this value rather than the engine book's id.
     */
    String bookId = "";
    FeedbackDialog feedbackDialog;//反馈功能

    /**
     * Lets the listener and callback classes run the engine's own exit, without this class's shelf
     * prompt and read-time upload.
     */
    final void superExitRead() {
        super.exitRead();
    }

    @Override
    public void initEngineBook() {
        bookId = getIntent().getStringExtra("bookid");
        int chapterIndex = getIntent().getIntExtra("currentChapterIndex", 0);
        feedbackDialog = new FeedbackDialog(this, bookId);
        if (!TextUtils.isEmpty(bookId)) {
            try {
                showLoadingView("正在初始化书籍");
                // The book row is read synchronously, while its chapters load in the background;
                // on this path prepareBook runs from ChaptersLoadCallback once the chapters
                // arrive.
                bookEntry = DataSupport.where("bookid=?", bookId).findFirst(DBBookEntry.class);
                DataSupport.where("bookid = ?", bookId)
                        .order("chapterindex")
                        .findAsync(DBChapterEntry.class)
                        .listen(new ChaptersLoadCallback(this));
            } catch (Exception e) {
                // Any database error is treated as a missing book, which makes prepareBook show
                // its error dialog.
                bookEntry = null;
                prepareBook();
            }
        } else {
            //没有bookid，那么读的就是临时书，创建一本书开读
            String bookStr = AppPreferences.getInstance(this).getBookRead();
            // The stored string is Base64 of a marshalled Parcel holding a DBBookEntry.
            byte[] data = Base64.decode(bookStr, Base64.DEFAULT);
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(data, 0, data.length);
            // unmarshall leaves the read position at the end of the data, so it is rewound before
            // createFromParcel reads.
            parcel.setDataPosition(0); // This does the trick
            bookEntry = DBBookEntry.CREATOR.createFromParcel(parcel);
            // recycle returns the Parcel to the pool, so it must come after createFromParcel has
            // read it.
            parcel.recycle();
            prepareBook();
        }
    }

    final void prepareBook() {
        int chapterIndex = getIntent().getIntExtra("currentChapterIndex", 0);
        if (bookEntry == null) {
            //这本书找不到了
            new MaterialDialog.Builder(this)
                    .title("提示")
                    .theme(Theme.LIGHT)
                    .content("请正确初始化阅读书籍")
                    .positiveText("确定")
                    .onPositive(new ReaderInitFailListener(this))
                    .show();
            return;
        }
        isShowAD = false;
        book = BookEntityConverter.toEngineBook(bookEntry, false);
        // The default extra of 0 keeps the current chapter set by toEngineBook; for example, an
        // intent with currentChapterIndex 5 opens at chapter 5.
        if (chapterIndex != 0) {
            book.setCurrentChapterIndex(chapterIndex);
        }
        // A missing engine book or an empty bookid shows a dialog whose confirm finishes the
        // activity; otherwise initreadEnv starts reading.
        if (null == book || TextUtils.isEmpty(book.getBookid())) {
            new MaterialDialog.Builder(this)
                    .title("提示")
                    .theme(Theme.LIGHT)
                    .content("请初始化阅读书籍,需要正确的bookid")
                    .positiveText("确定")
                    .onPositive(new BookIdMissingListener(this))
                    .show();
        } else {
            initreadEnv();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //从配置信息里面读取是否显示特效
        engineRain = AppPreferences.getInstance(this).isShowEffect() ? 1 : 0;
        super.onCreate(savedInstanceState);
        eReaderViewTvOrginWebsite.setVisibility(View.GONE);//书籍来源
        startTime = System.currentTimeMillis();
        String userinfo = AppPreferences.getInstance(this).getUserInfo();
        if (!TextUtils.isEmpty(userinfo)) {
            Gson gson = new Gson();
            try {
                // Bad JSON leaves userInfo null, so the activity still opens and only the
                // read-time upload is skipped.
                userInfo = gson.fromJson(userinfo, NetUserInfo.class);
            } catch (Exception e) {
                userInfo = null;
            }
        }
        chargeReceiver = new ChargeResultReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.welreza.searchbook.chargeresult");
        // Charge results arrive as this broadcast action and are handled by ChargeResultReceiver.
        registerReceiver(chargeReceiver, intentFilter);

    }


    /**
     * LitePal's updateAll writes this entry's field values to every stored chapter row whose
     * chapterUrl equals this entry's URL.
     */
    void updateChapterUrl(DBChapterEntry chapter) {
        chapter.updateAll("chapterUrl = ?", chapter.getChapterUrl());
    }

    @Override
    public void exitRead() {
        //通知前台列表
        sendBroadcast(new Intent("com.welreza.searchbook.exitread"));
        // Without a loaded book there is no read time to upload and no book to shelve.
        if (userInfo != null && book != null) {
            //退出阅读页面 ，上传阅读时间
            long time = System.currentTimeMillis() - startTime;
            // Elapsed milliseconds become whole seconds; for example, 125400 ms gives 125.
            time = time / 1000;
            // Restarting the clock keeps a later exitRead from counting the same time twice.
            startTime = System.currentTimeMillis();
            Gson gson = new Gson();
            HashMap info = new HashMap<>();
            info.put("userid", userInfo.getResult().getId());
            info.put("bookid", book.getBookid());
            info.put("readtime", time);
            String json = gson.toJson(info);
            // 创建 RequestBody，用于封装请求RequestBody
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
            RetrofitClient.getApiService(this).postForMap("app/usercenter/updatereadtime", body).enqueue(new ReadTimeUpdateCallback(this));
            //发送广播
            Intent intent = new Intent("com.book.search.goodsearchbook.readtimereceiver");
            intent.putExtra("readtime", time);
            intent.putExtra("name", "123");
            getApplication().sendBroadcast(intent);
        } else {
            Logger.d("userinfo == null");
        }

        // Each call takes exactly one path. An open comment dialog is closed and the activity
        // stays. Otherwise, a null book or one already stored exits at once, and any other book
        // gets the shelf prompt.
        if (commentDialog != null && commentDialog.isShowing()) {
            //吐槽页面在显示，关闭吐槽页面
            commentDialog.dismiss();
        } else {
            //吐槽页面没有显示，提示阅读的书是否放入书架
            if (book == null || DataSupport.isExist(DBBookEntry.class, "bookid = ?", book.getBookid())) {
                //已经在书架
                super.exitRead();
            } else {
                //不在书架，首先提示放入书架，否则退出
                new com.github.javiersantos.bottomdialogs.BottomDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setContent("为了更方便找到书,是否把书放入书架.")//消息具体内容
                        .setPositiveText("放入书架")//可点击确认或者取消
                        .setPositiveBackgroundColorResource(R.color.app_theme_color)
                        .setPositiveTextColorResource(android.R.color.white)
                        .onPositive(new AddToShelfDialogListener(this))
                        .setNegativeText("就不放")
                        .setNegativeTextColor(Color.BLACK)
                        .onNegative(new ExitReadDialogListener(this))
                        .show();
            }
        }
    }

    @Override
    public void collectUserLogs() {
        // The feedback dialog is shown through runOnUiThread, since Android views must be touched
        // on the UI thread.
        runOnUiThread(new ShowFeedbackTask(this));
    }

    @Override
    public void buyChapter(String bookId, int chapterIndex, int price, int readFeeType) {
        // The bookId and chapterIndex arguments are not passed on; the task receives only the
        // price and the fee type.
        runOnUiThread(new PurchaseChapterTask(this, price, readFeeType));
    }

    @Override
    public void onLoadNewsChapters() {
    }

    //保存书籍数据，仅在本地不存在时保存
    void saveBookEntry(boolean jump) {
        // A book already stored is left as it is, so repeated calls save nothing and send no shelf
        // request.
        if (!DataSupport.isExist(DBBookEntry.class, "bookid = ?", bookEntry.getBookId())) {
            bookEntry.setBookAddTime(System.currentTimeMillis());
            //设置全本状态
            bookEntry.setBooknowstatus(0);
            bookEntry.setBookUpdateTime(System.currentTimeMillis());
            DBRuleEntry rule = null;
            if (rule == null) {
                rule = new DBRuleEntry();
                rule.setRuleId(bookEntry.getRule().getRuleId());
                rule.setRuleName(bookEntry.getRule().getRuleName());
                rule.setAuthName(bookEntry.getRule().getAuthName());
                rule.setAuthstatus(bookEntry.getRule().getAuthstatus());
                rule.setRuleContent(bookEntry.getRule().getRuleContent());
                // saveOrUpdate keyed on ruleid updates an existing rule row instead of adding a
                // duplicate.
                rule.saveOrUpdate("ruleid=?", "" + rule.getRuleId());
            }
            Logger.d(rule.toString());
            bookEntry.setRule(rule);
            // Chapters and the shelf request follow only when the book row saves; a failed save
            // does nothing more.
            if (bookEntry.save()) {
                if (jump) {
                    // With jump, chapters save in the background, and SaveAllCallback then closes
                    // the loading view and leaves through superExitRead whatever the save result.
                    DataSupport.saveAllAsync(bookEntry.getChapters()).listen(new SaveAllCallback(this));
                    checkBookShelf();
                    Intent addBookShelf = new Intent("com.welreza.searchbook.addbookshelf");
                    addBookShelf.putExtra("finish", 1);
                    sendBroadcast(addBookShelf);
                } else {
                    //仅仅保存章节目录
                    DataSupport.saveAll(bookEntry.getChapters());
                    // Without jump, chapters are saved synchronously on the calling thread and the
                    // reader stays open.
                    checkBookShelf();
                }
            }
        }
    }

    @Override
    public void addBookShelf() {
        saveBookEntry(true);
    }

    private void checkBookShelf() {

        // Sends the server-side shelf add; BookShelfCallback logs only a failure.
        RetrofitClient.getApiService(getBaseContext()).addToBookshelf(bookEntry.getBookId()).enqueue(new BookShelfCallback(this));
    }

    //预加载章节内容
    public void preloadChapter(String url, int index) {
        // Only an index inside the chapter list whose chapter size is above zero is fetched; for
        // example, with 10 chapters an index of 10 does nothing. The url argument is not used; the
        // chapter's stored URL is fetched instead.
        if (index < bookEntry.getChapters().size() && bookEntry.getChapters().get(index).getSize() > 0) {
            DBChapterEntry chapter = bookEntry.getChapters().get(index);
            RetrofitClient.getDynamicApi().getByUrl(chapter.getChapterUrl())
                    .enqueue(new ChapterDownloadCallback(this, chapter, index));
        }
    }

    @Override
    public boolean onBacked() {
        if (commentDialog != null && commentDialog.isShowing()) {
            commentDialog.dismiss();
            // Clearing the reference lets a later exitRead see no dialog and go on to the shelf
            // check; the method returns false here and true when no dialog is showing.
            commentDialog = null;
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void shitsChapter() {
        //显示书评
        runOnUiThread(new ShowCommentRunnable(this));

    }

    @Override
    public void readOverBook() {
        HashMap info = new HashMap<>();
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        // Uses the bookId field taken from the intent, not the engine book's id.
        info.put("bookid", bookId);
        String json = gson.toJson(info);
        // 创建 RequestBody，用于封装请求RequestBody
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        RetrofitClient.getApiService(this).postForMap("app/usercenter/readover", body).enqueue(new ReadOverCallback(this));
    }

    final void saveReadProgress() {
        if (book == null) {
            return;
        }
        // Progress is written only when auto-save is on and the book is stored as a DBBookEntry;
        // otherwise nothing happens.
        if (engineConfig.isSaveBookAuto() && DataSupport.isExist(DBBookEntry.class, "bookid = ?", book.getBookid())) { // 判断书籍是否存在
            if (DataSupport.isExist(EngineEBookEntry.class, "bookid = ?", book.getBookid())) { // 判断书籍在书架上是否存在
                book.setCurrentNodeIndex(jniIntf.getCurrentNodePos()); // 更新当前书籍阅读的位置
                book.setCurrentCharOffset(jniIntf.getCurrentCharOffset()); // 更新当前书籍字符偏移量的位置
                ContentValues values = new ContentValues(); // 保存章节的位置以及偏移量的位置
                values.put("currentchapterindex", jniIntf.getCurrentChapterIndex()); // put章节的位置
                values.put("currentcharoffset", jniIntf.getCurrentCharOffset()); // put当前字符偏移量的位置
                values.put("currentnodeindex", jniIntf.getCurrentNodePos()); // put当前书籍页面阅读的位置
                // updateAll returns the number of rows changed, and any count above zero is logged
                // as success.
                Log.e("ENGINE:", DataSupport.updateAll(EngineEBookEntry.class, values, "bookid = ?", book.getBookid()) > 0 ? "保存成功" : "保存失败");
            } else { // 当前书籍在书架上不存在
                book.setCurrentNodeIndex(jniIntf.getCurrentNodePos());
                book.setCurrentCharOffset(jniIntf.getCurrentCharOffset());
                // A new engine row also records the chapter index, and book.save then inserts it.
                book.setCurrentChapterIndex(jniIntf.getCurrentChapterIndex());
                if (book.save()) {
                    Log.e("ENGINE:", "保存成功");
                } else {
                    Log.e("ENGINE:", "保存失败");
                }
            }
        }
    }

    @Override
    public void onBackGround() {
        runOnUiThread(new SaveProgressRunnable(this));
    }

    //切换章节后回调
    @Override
    public void acrossChapter(int index, int book) {
        // Only a non-zero second argument together with chapter index 9 queries the charge status;
        // the int parameter book hides the engine-book field, which queryChargeStatus still uses.
        if (0 == book) {
            return;
        } else if (index != 9) {
            return;
        }
        queryChargeStatus();
    }

    private void queryChargeStatus() {
        RetrofitClient.getApiService(this).getBookInfo(book.getBookid()).enqueue(new ChargeStatusCallback(this));
    }

    /**
     * 自动订阅，在阅读界面
     */
    @Override
    public void autoChargeUpdate(int chapterIndex) {
        runOnUiThread(new AutoChargeRunnable(this, chapterIndex));
    }

    /**
     * The status value sent is whatever the caller passes; AutoChargeRunnable passes a chapter
     * index.
     */
    void requestAutoCharge(Context context, String url, String bookid, int status) {
        HashMap info = new HashMap<>();
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        info.put("bookid", bookid);
        info.put("status", status);
        String json = gson.toJson(info);
        // 创建 RequestBody，用于封装请求RequestBody
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        RetrofitClient.getApiService(context).postForMap(url, body).enqueue(new AutoChargeCallback(this));
    }

    @Override
    protected void onDestroy() {
        if (chaptersCall != null) {
            chaptersCall.cancel();
        }
        if (chapterCall != null) {
            chapterCall.cancel();
        }
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; Android reports a leaked receiver if one is
        // left registered when the activity is destroyed.
        unregisterReceiver(chargeReceiver);
    }

    //由native层请求下载章节
    @Override
    public void shouldDownLoad(final String url, final int curIndex, final int charOffset) {
        // The user info is parsed again on each request so a later login is picked up; an empty
        // stored string keeps the previous value.
        String userinfo = AppPreferences.getInstance(this).getUserInfo();
        if (!TextUtils.isEmpty(userinfo)) {
            Gson gson = new Gson();
            try {
                userInfo = gson.fromJson(userinfo, NetUserInfo.class);
            } catch (Exception e) {
                userInfo = null;
            }
        }
        // curIndex must be a valid index into bookEntry's chapters. A chapter of size zero gets
        // only a title file, written at once and rendered on the GL thread; any other chapter is
        // fetched by chapter id and handled by ChapterLoadCallback while a loading view shows.
        if (bookEntry.getChapters().get(curIndex).getSize() == 0) {
            final String path = BookHtmlUtils.saveChapterTitle(getContext(),
                    book.getBookid(), curIndex,
                    book.getChapters().get(curIndex).getTitle());
            runOnGLThread(new RenderChapterTask(this, curIndex, path,
                    charOffset));
        } else {
            runOnUiThread(new ShowLoadingTask(this));
            final DBChapterEntry dbChapterEntry = bookEntry.getChapters().get(curIndex);
            // The request sends the chapter id and this app's package name; the url argument
            // travels on to the callback.
            RetrofitClient.getApiService(this).getChapterContent("" + dbChapterEntry.getChapterid(), getPackageName())
                    .enqueue(new ChapterLoadCallback(this, url, curIndex, charOffset, dbChapterEntry));
        }
    }

    /**
     * dialog
     *
     * @param message content
     * @param url     url
     * @param curIndex    chapterIndex
     * @param charOffset  charOffset
     */
    void showRetryDialog(String message, final String url, final int curIndex, final int charOffset) {
        // Retry runs DownloadConfirmListener with the same url, index and offset, while cancel
        // only closes the dialog.
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .positiveText("重试")
                .positiveColor(Color.parseColor("#313131"))
                .negativeText("取消")
                .title("提示")
                .content(message)
                .onPositive(new DownloadConfirmListener(this, url, curIndex, charOffset))
                .build();
        materialDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // StatService page tracking starts here and stops in onPause, so the two calls stay
        // paired.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

}
