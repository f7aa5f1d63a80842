/*
 * Sets up the reader screen in a fixed order: layout and view binding, page background, the engine
 * renderer on the content frame, the subclass's views, immersive mode, and last the subclass's
 * book. Once book is set, initreadEnv restores a saved position, configures the engine and opens
 * the chapters. Tasks queued through runOnGLThread run on the main thread and are dropped on
 * destroy.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.book.search.lianzaienginelibrary.R;
import com.qd.book.library.EngineDBHelper;
import com.qd.book.library.EngineEBookEntry;

import org.cocos2dx.cpp.EngineBookJniIntf;
import org.cocos2dx.cpp.EngineBookRenderer;
import org.cocos2dx.cpp.EngineConfig;

/**
 * The reader engine's activity: it holds the book and the engine interface, shows the engine's
 * page view with the reader's menus over it, and runs engine calls on the engine ("GL") thread.
 * Subclasses supply the book in initEngineBook and then call initreadEnv.
 */
public abstract class Cocos2dxActivity extends AppCompatActivity {
    /**
     * Set in each onCreate, so it holds the most recently created reader activity.
     */
    private static Cocos2dxActivity sContext = null;

    /**
     * Must be set before initreadEnv, which reads its id, chapters and position.
     */
    public EngineEBookEntry book;
    /**
     * Created in onCreate before initNativeView, so subclasses can use it there.
     */
    public EngineBookJniIntf jniIntf;
    /**
     * Read only in initreadEnv, when it is passed to the engine.
     */
    public boolean isShowAD = false;
    /**
     * Effect flag handed to the engine (1 on, 0 off); set before onCreate runs.
     */
    public int engineRain = 0;
    /**
     * Page background colour; set before onCreate runs.
     */
    public String bgcolor = "#ffffff";
    /**
     * Bound to the main looper and cleared in onDestroy.
     */
    private Handler glHandler;

    /**
     * Filled by ButterKnife.bind in onCreate, and null before that.
     */
    public DrawerLayout eReaderViewDrawerLayout;
    public FrameLayout eReaderViewContent;
    public TextView eReaderViewTvOrginWebsite;
    public RelativeLayout eReaderViewMenusLayout;
    public LinearLayout eReaderViewMenuTop;
    public LinearLayout eReaderViewMenuBottom;
    public ImageView eReaderViewMark;
    public LinearLayout eReaderViewProgressView;
    public TextView eReaderViewLastChapter;
    public SeekBar eReaderViewProgress;
    public TextView eReaderViewNextChapter;
    public LinearLayout eReaderViewOptionsView;
    public SeekBar eReaderViewLightSeekbar;
    public TextView eReaderViewZihaoTv;
    public TextView eReaderViewJianjuTv;
    public ImageView eReaderViewNightmode;
    public ImageView eReaderViewOptions;
    public LinearLayout eReaderLoadingView;
    public TextView avloadingTitleTV;
    public TextView eReaderViewBookTitle;
    public TabLayout eReaderViewTabLayout;
    public ViewPager eReaderViewPager;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        Cocos2dxHelper.init(this);
        glHandler = new Handler(Looper.getMainLooper());
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.engine_reader_activity);
        // Binding must follow setContentView, since it looks the views up in the inflated layout.
        ButterKnife.bind(this);
        // bgcolor must parse as a colour such as "#ffffff", or parseColor throws.
        eReaderViewContent.setBackgroundColor(Color.parseColor(bgcolor));
        jniIntf = new EngineBookRenderer(eReaderViewContent);
        initNativeView();
        hideSystemUI(getWindow().getDecorView());
        // Runs last, so the views and the engine interface are ready when the subclass supplies
        // its book.
        initEngineBook();
    }

    /**
     * Supplies the book: sets book and then calls initreadEnv.
     */
    public abstract void initEngineBook();

    public abstract void onLoadNewsChapters();

    /**
     * Sets up the engine's views once the engine interface exists.
     */
    public abstract void initNativeView();

    /**
     * Opens book in the engine with the saved theme. A book opened at chapter 0 continues from its
     * stored reading position, if there is one.
     */
    public void initreadEnv() {
        EngineEBookEntry saved = EngineDBHelper.getInstance().getBook(book.getBookid());
        // Only a book at chapter 0 is resumed: one opened at chapter 5 keeps 5 and ignores the
        // saved position.
        if (saved != null && book.getCurrentChapterIndex() == 0) {
            book.setCurrentChapterIndex(saved.getCurrentChapterIndex());
            book.setCurrentCharOffset(saved.getCurrentCharOffset());
            book.setCurrentNodeIndex(saved.getCurrentNodeIndex());
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The files directory and the screen's full pixel size are given before any theme or book
        // call.
        jniIntf.initReadEnvirment(getFilesDir().getPath(), metrics.widthPixels, metrics.heightPixels);
        jniIntf.initShowAD(isShowAD);
        jniIntf.setEngineRain(engineRain);
        EngineConfig config = new EngineConfig(this);
        // Night mode uses the night colours in place of the day background image and colours.
        if (config.isNightMode()) {
            jniIntf.setTheme("", config.getNightBgColor(), config.getNightFontColor());
        } else {
            jniIntf.setTheme(config.getBgImg(), config.getBgColor(), config.getFontColor());
        }
        // Called after the environment, ad flag, effect flag and theme are set.
        jniIntf.initOnLineBook(this, book.getChapters(), book.getCurrentChapterIndex(),
                book.getCurrentNodeIndex(), book.getCurrentCharOffset());
    }

    /**
     * Called when the engine has loaded its resources.
     */
    public void onResourceLoadDone() {
    }

    /**
     * Queues the task on the engine thread, which is the main thread here, so engine calls never
     * overlap with the views' use of the engine.
     */
    public void runOnGLThread(final Runnable runnable) {
        glHandler.post(runnable);
    }

    public void showSystemUI(View decorView) {
        // Keeps the layout flags but drops the hide flags, so the bars come back while content
        // stays laid out full-screen.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public void hideSystemUI(View decorView) {
        // Adds the hide and sticky-immersive flags to showSystemUI's set: a swipe shows the bars
        // briefly, and then they hide again.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    protected void onDestroy() {
        // Drops queued engine tasks so none of them runs after the activity is destroyed.
        glHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
