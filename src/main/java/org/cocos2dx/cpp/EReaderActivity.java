/*
 * Runs the book-reading screen on top of a Cocos2d-x activity. It shows and hides the top and
 * bottom menus and the options panel, and it handles chapter navigation, font and line-spacing
 * steps, themes, night mode, brightness and bookmarks. Changes and navigation go to the native
 * engine `jniIntf` through `runOnGLThread`, while positions are read from it directly. Reading
 * positions are written to the `EngineEBookEntry` row through LitePal in two places:
 * asynchronously from `onPause` and synchronously from `exitRead`. Subclasses supply the abstract
 * hooks for purchases, downloads, end-of-book, logging and the bookshelf.
 */
package org.cocos2dx.cpp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.SeekBar;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.book.search.lianzaienginelibrary.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.fastaccess.permission.base.PermissionHelper;
import com.fastaccess.permission.base.callback.OnPermissionCallback;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.qd.book.library.EngineEBookEntry;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.model.OnLineBookMarkInfo;
import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.SaveCallback;

public abstract class EReaderActivity extends Cocos2dxActivity implements View.OnClickListener, OnPermissionCallback {
    /**
     * `dialogFirst` and `dialogLast` hold the dialogs most recently shown by `theFirstPage` and
     * `theLastPage`. Each call replaces the stored reference.
     */
    MaterialDialog dialogFirst;
    MaterialDialog dialogLast;
    BrightnessSettings brightSetting;
    PermissionHelper permissionHelper;
    /**
     * Stored reader settings read and written here: theme colors and background image, night mode,
     * and whether positions are saved automatically.
     */
    public EngineConfig engineConfig;
    private SharedPreferences historyPrefs;
    /**
     * Screen brightness value handed to `BrightnessSettings`. `onCreate` raises it to at least 30,
     * and the seekbar keeps it between 30 and 255.
     */
    int currentBrightLight = 0;
    /**
     * Set in `onCreate` to show at most one fraction digit, so a scale of 1.4000001 is displayed
     * as "1.4".
     */
    private NumberFormat floatFormat = NumberFormat.getNumberInstance();//数字格式
    private boolean isGrant = false;
    /**
     * These defaults are replaced in `initNativeView` by the engine's configured scales. The
     * buttons then change them in steps of 0.1.
     */
    float fontscale = 1.0f;
    float linescale = 1.3f;
    boolean couping = false;

    private long chapterIndex = 0;
    private String chapterTitle = "";
    private long nodePosition = 0;
    private long firstWordPostion = 0;
    /**
     * Only this field has a getter and setter. It is separate from the engine's own current char
     * offset, which `exitRead` and `addBookMark` query directly.
     */
    private long charOffset = 0;
    private String pageText = "";
    /**
     * The bookmark saved by `addBookMark` in this session. It is null when no mark has been saved
     * yet, after a failed save, or after `deleteBookMark`.
     */
    OnLineBookMarkInfo markInfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // `engineConfig` is created first because `bgcolor` is derived from it before
        // `super.onCreate` runs.
        engineConfig = new EngineConfig(this);
        if (engineConfig.isNightMode()) {
            bgcolor = engineConfig.getNightBgColor();
        } else
            bgcolor = engineConfig.getBgColor();
        // `Color.parseColor` throws `IllegalArgumentException` for a string it cannot parse. The
        // result is only used as a validity check, and any failure falls back to white.
        try {
            Color.parseColor(bgcolor);
        } catch (Exception e) {
            bgcolor = "#ffffff";
        }
        // By this point `bgcolor` holds either a parseable color or "#ffffff".
        super.onCreate(savedInstanceState);

        brightSetting = new BrightnessSettings(this);
        permissionHelper = PermissionHelper.getInstance(this);

        historyPrefs = getSharedPreferences("history_tmp", 0);

        // The floor of 30 matches the offset used by the brightness seekbar. Because of it,
        // `setProgress(currentBrightLight - 30)` in `onClickOptions` never receives a negative
        // value.
        currentBrightLight = brightSetting.getCurrentActivityBrightness(this);
        if (currentBrightLight <= 30) {
            currentBrightLight = 30;
        }
        //设置数字格式,最多1位小数
        floatFormat.setMaximumFractionDigits(1);
    }


    public abstract void onBackGround();


    public abstract boolean onBacked();

    /**
     * Posts `finish` to the UI thread, so it can be called from the GL thread or any other thread.
     */
    public void finishThat() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    public void onBackKey() {
        // The close animations are registered before `super.onBackPressed` performs the default
        // back handling.
        overridePendingTransition(R.anim.engine_activity_close_enter, R.anim.engine_activity_close_exit);
        super.onBackPressed();
    }

    public void onBackRelease() {
        // Does nothing unless the subclass hook `onBacked` returns true. Otherwise it toggles the
        // menus: if they are visible, the options panel is hidden and the menus are dismissed; if
        // not, they are popped up.
        if (onBacked()) {
            if (eReaderViewMenusLayout.getVisibility() == View.VISIBLE) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eReaderViewOptionsView.setVisibility(View.GONE);
                        dismissMenus();
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        popupMenus();
                        // This runs on the UI thread, so the runnable posted by `popupMenus` has
                        // already made the container visible. The top and bottom bars are set
                        // visible again when this 300 ms fade of the container ends.
                        YoYo.with(Techniques.FadeOut)
                                .duration(300)
                                .interpolate(new AccelerateDecelerateInterpolator())
                                .withListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        eReaderViewMenuTop.setVisibility(View.VISIBLE);
                                        eReaderViewMenuBottom.setVisibility(View.VISIBLE);
                                    }
                                })
                                .playOn(eReaderViewMenusLayout);
                    }
                });

            }
        }
    }


    public abstract void shitsChapter();

    public abstract void buyChapter(String cid, int price, int bid, int position);

    public abstract void shouldDownLoad(String url, int chapterIndex, int charOffset);

    public abstract void readOverBook();

    public abstract void acrossChapter(int bid, int gbid);

    public void daShang(String nickName, String type) {
    }

    public void daoJu(String nickName, String type) {
    }

    public void cuiGeng(String nickName, String type) {
    }

    public abstract void autoChargeUpdate(int money);

    public abstract void collectUserLogs();

    public abstract void addBookShelf();

    /**
     * Saves the position only when a book is loaded and auto-save is on. In both save branches,
     * `onBackGround` and `finish` are queued on the GL thread; otherwise `finish` is called at
     * once.
     */
    public void exitRead() {
        // When there is no book or auto-save is off, nothing is saved and the activity just
        // finishes.
        if (book != null && engineConfig.isSaveBookAuto()) {
            int chapterIndex = jniIntf.getCurrentChapterIndex();
            int ncharOffset = jniIntf.getCurrentCharOffset();
            int nidx = jniIntf.getCurrentNodePos();
            // Clamps a chapter index past the end. For example, with 10 chapters and an engine
            // index of 10, the saved index becomes 9 with char offset 0 and node 0.
            if (chapterIndex > book.getChapters().size() - 1) {
                chapterIndex = book.getChapters().size() - 1;
                ncharOffset = 0;
                nidx = 0;
            }
            // An existing row is updated in place through `ContentValues`. Otherwise the entry
            // itself is inserted with `book.save`.
            if (DataSupport.isExist(EngineEBookEntry.class, "bookid = ?", book.getBookid())) {
                // The in-memory entry takes the raw engine positions here, while the stored row
                // below gets the possibly clamped chapterIndex, ncharOffset and nidx.
                book.setCurrentNodeIndex(jniIntf.getCurrentNodePos());
                book.setCurrentCharOffset(jniIntf.getCurrentCharOffset());
                ContentValues values = new ContentValues();
                values.put("currentchapterindex", chapterIndex);
                values.put("currentcharoffset", ncharOffset);
                values.put("currentnodeindex", nidx);
                // `updateAll` returns the number of rows changed. Any count above zero is logged
                // as success, and zero is logged as failure.
                Log.e("ENGINE:", DataSupport.updateAll(EngineEBookEntry.class, values, "bookid = ?", book.getBookid()) > 0 ? "保存成功" : "保存失败");
                runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        onBackGround();
                        finish();
                    }
                });
            } else {
                book.setCurrentNodeIndex(nidx);
                book.setCurrentCharOffset(ncharOffset);
                book.setCurrentChapterIndex(chapterIndex);
                // `save` returns whether the insert succeeded. Only the outcome is logged, and the
                // exit proceeds either way.
                if (book.save()) {
                    Log.e("ENGINE:", "保存成功");
                } else
                    Log.e("ENGINE:", "保存失败");

                runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        onBackGround();
                        finish();
                    }
                });
            }


        } else {
            finish();
        }
    }

    public static EReaderActivity getInstance() {
        // The cast throws `ClassCastException` if the current Cocos2d-x context is not an
        // `EReaderActivity`.
        return ((EReaderActivity) EReaderActivity.getContext());
    }

    public void onResourcesLoadDone() {
        onResourceLoadDone();
    }


    @Override
    public void initNativeView() {
        // `LOCK_MODE_LOCKED_CLOSED` stops the user from swiping the drawer open. `onClickChapters`
        // can still open it in code with `openDrawer`.
        eReaderViewDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Loads the engine's stored scales, so the options panel starts from the engine's values
        // rather than the field defaults.
        fontscale = jniIntf.getConfFontScale();
        linescale = jniIntf.getConfLineSpaceScale();
        eReaderViewLightSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress runs from 0 to the maximum of 225 set in `onClickOptions`, giving
                // brightness values from 30 to 255. For example, progress 100 sets brightness 130.
                currentBrightLight = progress + 30;
                brightSetting.setBrightness(EReaderActivity.this, currentBrightLight);
            }
        });
        eReaderViewProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags cause a jump. Programmatic calls such as `setProgress(0)` in
                // `nextChapter` and `lastChapter` report `fromUser` as false and leave the engine
                // alone.
                if (fromUser) {
                    // The fraction is relative to 32767. For example, progress 16384 gives about
                    // 0.5. The lambda-free runnable captures `percent`, which is effectively
                    // final.
                    float percent = (float) progress / Short.MAX_VALUE;
                    runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            jniIntf.jumpByPercent(percent);
                        }
                    });

                }
            }
        });
    }


    public void popupMenus() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The container is made visible first so that the two slide-in animations of its
                // children can be seen.
                eReaderViewMenusLayout.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.SlideInDown)
                        .duration(300)
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .playOn(eReaderViewMenuTop);

                YoYo.with(Techniques.SlideInUp)
                        .duration(300)
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .playOn(eReaderViewMenuBottom);
                Window window = getWindow();
                // System bars are shown together with the menus. `dismissMenus` hides them again.
                showSystemUI(window.getDecorView());
            }
        });
    }

    /**
     * Unlike `popupMenus`, this method does not post to the UI thread itself. `onBackRelease` and
     * `onKeyDown` therefore wrap their calls in `runOnUiThread`.
     */
    public void dismissMenus() {
        hideSystemUI(getWindow().getDecorView());
        YoYo.with(Techniques.SlideOutDown)
                .duration(300)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new AnimatorListenerAdapter() {
                    // Only the bottom bar's animation has an end listener. It hides both bars and
                    // the container after 300 ms, and the top bar's slide-out ends at the same
                    // time.
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        eReaderViewMenuTop.setVisibility(View.GONE);
                        eReaderViewMenuBottom.setVisibility(View.GONE);
                        eReaderViewMenusLayout.setVisibility(View.GONE);
                    }
                })
                .playOn(eReaderViewMenuBottom);

        YoYo.with(Techniques.SlideOutUp)
                .duration(300)
                .interpolate(new AccelerateDecelerateInterpolator())
                .playOn(eReaderViewMenuTop);
    }


    public void setFontSize(final float size) {
        // Like `setLineSpace`, `setTheme`, `gotoChapter` and the progress jump, this hands the
        // engine call to `runOnGLThread` instead of calling it on the caller's thread.
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                jniIntf.setFontSize(size);
            }
        });
    }

    public void setLineSpace(final float size) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                jniIntf.setLineSpace(size);
            }
        });
    }

    public void setPage(int page) {
    }

    /**
     * Changes only the rendering. Persisting the colors to `engineConfig` is done separately by
     * the theme click handlers.
     */
    public void setTheme(final String bgimage, final String bgcolor, final String fontColor) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                jniIntf.setTheme(bgimage, bgcolor, fontColor);
            }
        });
    }

    @OnClick(R.id.e_reader_view_back)
    public void onClickViewBack() {
        exitRead();
    }

    @OnClick(R.id.e_reader_view_tv_err)
    public void onClickFeedBack() {
        collectUserLogs();
    }

    @OnClick(R.id.e_reader_view_mark)
    public void onClickMark() {
        // Bookmark, spacing and font-size taps are ignored unless the engine's render status is 0.
        if (jniIntf.getRenderStatus() == 0) {
            // Acts as a toggle on markInfo. A mark added in this session is removed by the next
            // tap on its page, and the icon is switched to match.
            if (markInfo != null && markInfo.getChapterIndex() == jniIntf.getCurrentChapterIndex()
                    && jniIntf.getPageNum(markInfo.getNodeIndex(), markInfo.getCharoffset()) == jniIntf.getCurrentPageNum()) {
                deleteBookMark();
                eReaderViewMark.setImageResource(R.drawable.e_reader_img_shuqian1);
            } else {
                addBookMark();
                eReaderViewMark.setImageResource(R.drawable.e_reaader_img_shuqian2);
            }
        }
    }

    @OnClick(R.id.e_reader_view_theme0)
    public void onClickTheme0() {
        // Each theme button applies its colors, writes the same colors to `engineConfig`, and
        // turns night mode off. The five handlers differ only in the colors.
        setTheme("", "#f5f5f5", "#000000");
        engineConfig.setNightMode(false);
        engineConfig.setTheme("", "#f5f5f5", "#000000");
    }

    @OnClick(R.id.e_reader_view_theme1)
    public void onClickTheme1() {
        setTheme("", "#ceeccf", "#333333");
        engineConfig.setNightMode(false);
        engineConfig.setTheme("", "#ceeccf", "#333333");
    }

    @OnClick(R.id.e_reader_view_theme2)
    public void onClickTheme2() {
        setTheme("", "#3a3531", "#95938f");
        engineConfig.setNightMode(false);
        engineConfig.setTheme("", "#3a3531", "#95938f");
    }

    @OnClick(R.id.e_reader_view_theme3)
    public void onClickTheme3() {
        setTheme("", "#cec6bd", "#3c342b");
        engineConfig.setNightMode(false);
        engineConfig.setTheme("", "#cec6bd", "#3c342b");
    }

    @OnClick(R.id.e_reader_view_theme4)
    public void onClickTheme4() {
        setTheme("", "#001c29", "#637079");
        engineConfig.setNightMode(false);
        engineConfig.setTheme("", "#001c29", "#637079");
    }

    @OnClick(R.id.e_reader_view_next_chapter)
    public void onClickNextChapter() {
        nextChapter();
    }

    @OnClick(R.id.e_reader_view_last_chapter)
    public void onClickLastChapter() {
        lastChapter();
    }


    public void nextChapter() {
        // For example, with 10 chapters and current chapter 3, the target is 4. That is below 10,
        // so the engine is sent to chapter 4. For target 9, the next-chapter button is also
        // disabled.
        int chapterIndex = jniIntf.getCurrentChapterIndex();
        chapterIndex++;
        // Moving forward always leaves an earlier chapter when the current index is 0 or more, so
        // a disabled previous-chapter button is enabled again.
        if (!eReaderViewLastChapter.isEnabled()) {
            if (chapterIndex - 1 >= 0) {
                eReaderViewLastChapter.setEnabled(true);
            }
        }
        if (chapterIndex < jniIntf.getChapterNums()) {
            runOnGLThread(new Runnable() {
                int index = 0;

                @Override
                public void run() {
                    // `index` is filled by `withIndex` before the runnable is queued, which
                    // carries the incremented target into it. -1, -1 means no position inside the
                    // chapter is given.
                    jniIntf.gotoChapter(index, -1, -1);
                }

                public Runnable withIndex(int index) {
                    this.index = index;
                    return this;
                }
            }.withIndex(chapterIndex));
            if (chapterIndex == (jniIntf.getChapterNums() - 1)) {
                eReaderViewNextChapter.setEnabled(false);
            }
            // Resets the progress bar for the new chapter. As a programmatic change it does not
            // trigger `jumpByPercent`.
            eReaderViewProgress.setProgress(0);
            updateMarkIcon();

        } else {
            // Reached when the current chapter is already the last one. The user is told there is
            // no next chapter, the button is disabled, and the subclass is notified through
            // `readOverBook`.
            new MaterialDialog.Builder(this)
                    .theme(Theme.LIGHT)
                    .title("提示")
                    .content("小主,已经是最后一个章节了")
                    .positiveText("确定")
                    .show();
            eReaderViewNextChapter.setEnabled(false);
            readOverBook();
        }
    }

    public void lastChapter() {
        // For example, with current chapter 0 the target is -1, so only the dialog shows and the
        // previous button is disabled. With current chapter 1, the target is 0: the engine moves
        // and the button is disabled.
        int chapterIndex = jniIntf.getCurrentChapterIndex();
        chapterIndex--;
        if (!eReaderViewNextChapter.isEnabled()) {
            // The mirror of `nextChapter`: moving back re-enables a disabled next-chapter button
            // when the current chapter exists.
            if (chapterIndex + 1 < jniIntf.getChapterNums()) {
                eReaderViewNextChapter.setEnabled(true);
            }
        }
        if (chapterIndex >= 0) {
            runOnGLThread(new Runnable() {
                int index = 0;

                @Override
                public void run() {
                    jniIntf.gotoChapter(index, -1, -1);
                }

                // chapterIndex is changed by -- before this point, so it cannot be captured
                // directly. withIndex passes the value into the runnable instead.
                public Runnable withIndex(int index) {
                    this.index = index;
                    return this;
                }
            }.withIndex(chapterIndex));
            if (chapterIndex == 0) {
                eReaderViewLastChapter.setEnabled(false);
            }
            eReaderViewProgress.setProgress(0);
            updateMarkIcon();
        } else {
            new MaterialDialog.Builder(this)
                    .theme(Theme.LIGHT)
                    .title("提示")
                    .content("小主,已经是第一章节了")
                    .positiveText("确定")
                    .show();
            eReaderViewLastChapter.setEnabled(false);

        }
        // Runs after both branches, so the bookmark icon is refreshed even when no move happened.
        updateMarkIcon();
    }

    @OnClick(R.id.e_reader_view_jianjuadd)
    public void onClickJianJuAdd() {
        if (jniIntf.getRenderStatus() == 0) {
            // The check comes before the step. From a value just under 1.6, one more tap adds 0.1,
            // so the largest reachable scale is just under 1.7.
            if (linescale < 1.6) {
                linescale += 0.1;
                setLineSpace(linescale);
                eReaderViewJianjuTv.setText(floatFormat.format(linescale) + "倍");
            } else {
                new MaterialDialog.Builder(this)
                        .theme(Theme.LIGHT)
                        .title("提示")
                        .content("已经是最大行间距了")
                        .positiveText("确定")
                        .show();
            }
        }
    }

    @OnClick(R.id.e_reader_view_jianjureduce)
    public void onClickJianJuReduce() {
        if (jniIntf.getRenderStatus() == 0) {
            // The lower bound is checked before subtracting 0.1, so a scale just above 1.1 can
            // still drop to just above 1.0.
            if (linescale > 1.1) {
                linescale -= 0.1;
                setLineSpace(linescale);
                eReaderViewJianjuTv.setText(floatFormat.format(linescale) + "倍");
            } else {
                new MaterialDialog.Builder(this)
                        .theme(Theme.LIGHT)
                        .title("提示")
                        .content("已经是最小行间距了")
                        .positiveText("确定")
                        .show();
            }
        }
    }

    @OnClick(R.id.e_reader_view_zihaoadd)
    public void onClickZiHaoAdd() {
        if (jniIntf.getRenderStatus() == 0) {
            // The font scale can grow while below 2. A value just under 2 still takes one more 0.1
            // step.
            if (fontscale < 2) {
                fontscale += 0.1;
                setFontSize(fontscale);
                eReaderViewZihaoTv.setText(floatFormat.format(fontscale) + "倍");
            } else {
                new MaterialDialog.Builder(this)
                        .theme(Theme.LIGHT)
                        .title("提示")
                        .content("已经是最大字号了")
                        .positiveText("确定")
                        .show();
            }
        }
    }

    @OnClick(R.id.e_reader_view_zihaoareduce)
    public void onClickZiHaoRecude() {
        if (jniIntf.getRenderStatus() == 0) {
            // The bound sits half a step above 0.6, so 0.7 still steps down to 0.6 although the
            // 0.1 float steps leave it just under 0.7. The smallest scale reached is about 0.6.
            if (fontscale >= 0.65) {
                fontscale -= 0.1;
                setFontSize(fontscale);
                eReaderViewZihaoTv.setText(floatFormat.format(fontscale) + "倍");
            } else {
                new MaterialDialog.Builder(this)
                        .theme(Theme.LIGHT)
                        .title("提示")
                        .content("小主,已经是最小字号了")
                        .positiveText("确定")
                        .show();
            }
        }
    }

    @OnClick(R.id.e_reader_view_chapter)
    public void onClickChapters() {
        // The menus are dismissed first, and the tabs are built fresh each time the drawer opens.
        // A null drawer layout skips both the list and the drawer.
        dismissMenus();
        if (eReaderViewDrawerLayout != null) {
            openChapterList();
            eReaderViewDrawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    @OnClick(R.id.e_reader_view_nightmode)
    public void onClickNightMode() {

        // Turning night mode off restores the stored day theme from `engineConfig`. Turning it on
        // applies fixed night colors without overwriting the stored theme.
        if (engineConfig.isNightMode()) {
            engineConfig.setNightMode(false);
            eReaderViewNightmode.setImageResource(R.drawable.e_reader_yuedu_tubiao_rijianmoshi2);
            setTheme(engineConfig.getBgImg(), engineConfig.getBgColor(), engineConfig.getFontColor());

        } else {
            engineConfig.setNightMode(true);
            setTheme("", "#001320", "#204352");
            eReaderViewNightmode.setImageResource(R.drawable.e_reader_yuedu_tubiao_yejianmoshi);
        }
    }

    @OnClick(R.id.e_reader_view_options)
    public void onClickOptions() {
        // Only acts while the options panel is hidden. It swaps out the progress panel and fills
        // the panel's controls from the current fields before the 200 ms slide-in.
        if (eReaderViewOptionsView.getVisibility() == View.GONE) {
            eReaderViewProgressView.setVisibility(View.GONE);
            eReaderViewOptionsView.setVisibility(View.VISIBLE);
            // A maximum of 225 plus the offset of 30 gives the brightness range 30 to 255. For
            // example, a brightness of 130 places the thumb at 100.
            eReaderViewLightSeekbar.setMax(225);
            eReaderViewLightSeekbar.setProgress(currentBrightLight - 30);
            eReaderViewZihaoTv.setText(floatFormat.format(fontscale) + "倍");
            eReaderViewJianjuTv.setText(floatFormat.format(linescale) + "倍");
            eReaderViewOptions.setImageResource(R.drawable.e_reader_yuedu_tubiao_zitishezhi2);
            YoYo.with(Techniques.SlideInUp)
                    .duration(200)
                    .interpolate(new AccelerateDecelerateInterpolator())
                    .playOn(eReaderViewOptionsView);
        }
    }

    public void popupOptions() {

    }

    @OnClick(R.id.e_reader_view_menus_layout)
    @Override
    public void onClick(View v) {
        // Taps on the menu container dismiss the menus. `@OnClick` binds the handler, and
        // `onClick` also fulfils the `View.OnClickListener` interface.
        dismissMenus();
    }

    public void theFirstPage() {
        // Posts to the UI thread, so the engine can report the first page from the GL thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialogFirst = new MaterialDialog.Builder(EReaderActivity.this)
                        .theme(Theme.LIGHT)
                        .title("提示")
                        .content("小主,已经是第一章第一页了")
                        .positiveText("确定")
                        .show();
            }
        });

    }

    public void theLastPage() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows a notice that the last chapter has been reached, then calls `readOverBook`
                // on the UI thread right after showing it.
                dialogLast = new MaterialDialog.Builder(EReaderActivity.this)
                        .theme(Theme.LIGHT)
                        .title("提示")
                        .content("小主,已经是最后一个章节了")
                        .positiveText("确定")
                        .show();
                readOverBook();
            }
        });
    }

    public void chapters() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system result to `PermissionHelper`, which in turn calls back into the
        // `OnPermissionCallback` methods below.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGranted(@NonNull String[] permissionName) {
        // The only callback that sets `isGrant`. A decline leaves it false.
        isGrant = true;
    }

    @Override
    public void onPermissionDeclined(@NonNull String[] permissionName) {
        // A declined request shows a dialog asking for SD card read/write access to download
        // books. Confirming it requests the same permissions again, so the request repeats until
        // it is granted or the dialog is dismissed.
        new android.support.v7.app.AlertDialog.Builder(this)
                .setMessage("需要SDCard读写权限进行书籍下载,否则软件无法正常使用，请授予此权限")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        permissionHelper.request(permissionName);
                    }
                })
                .create().show();
    }

    @Override
    public void onPermissionPreGranted(@NonNull String permissionsName) {

    }

    @Override
    public void onPermissionNeedExplanation(@NonNull String permissionName) {
        // Same message as on decline, but it continues through `requestAfterExplanation`, as
        // `PermissionHelper` expects after it has asked for an explanation.
        new android.support.v7.app.AlertDialog.Builder(this)
                .setMessage("需要SDCard读写权限进行书籍下载,否则软件无法正常使用，请授予此权限")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        permissionHelper.requestAfterExplanation(permissionName);
                    }
                })
                .create().show();
    }

    @Override
    public void onPermissionReallyDeclined(@NonNull String permissionName) {

    }

    @Override
    public void onNoPermissionNeeded() {

    }

    private void showPropDialog(String bookid, String message) {

    }

    private void showTipDialog(String bookid, String message) {

    }

    private void showPressDialog(String name, String message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Writes a chapter file at `filePath`. Remote data is written as given. Otherwise an
     * XHTML-style page is built from the optional chapter-title header.
     */
    public void createTmpFile(int chapterIndex, String filePath, boolean isRemote, boolean hasChapter, String data) {
        // An empty or null path is only logged, and nothing is written.
        if (TextUtils.isEmpty(filePath)) {
            Log.e("TAG", "文件路径为空");
            return;
        }
        File file = new File(filePath);
        // A missing file is created first. If that fails, the method logs it and returns before
        // any writing.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("TAG", "创建文件失败.");
                return;
            }
        }
        String content = "";
        if (hasChapter) {
            // `chapterIndex` is used to index `book.getChapters()`. The title replaces the `%s` in
            // the header markup.
            content = String.format("<div>\n" +
                    "    <div style=\"margin: 5px 0;\">\n" +
                    "        <div style=\"padding-bottom: 5px;\">\n" +
                    "            <div style=\"border-bottom-width: 2px; border-bottom-style: solid; border-bottom-color: #059D7F; margin: 0px 0px 10px; padding-left: 8px;\">\n" +
                    "                <div style=\"color: #059D7F; line-height: 35px; font-weight: bold;\">\n" +
                    "                    <span style=\"vertical-align: bottom; display: inline-block;  \"> <h4>%s</h4> </span>\n" +
                    "                </div>\n" +
                    "            </div>\n" +
                    "        </div>\n" +
                    "    </div>\n" +
                    "</div>\n", book.getChapters().get(chapterIndex).getTitle());
        }
        // Try-with-resources closes the writer whether or not the write succeeds. `FileWriter`
        // encodes with the platform default charset.
        try (BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(filePath))) {
            if (isRemote) {
                bufferedWriter.write(data);
            } else {
                // For local content, the header `content` is wrapped in `h1` inside `html` and
                // `body`, after an XML declaration stating version 1.0 and utf-8.
                bufferedWriter.write(new StringBuffer("<?xml version=").append("\"")
                        .append("1.0")
                        .append("\"")
                        .append(" encoding=")
                        .append("\"")
                        .append("utf-8")
                        .append("\"")
                        .append("?><html><body>")
                        .append("<h1>")
                        .append(content)
                        .append("</h1>")
                        .append(!isRemote ? "" : data)
                        .append("</body></html>").toString());
            }
            bufferedWriter.flush();
        } catch (IOException e) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void openChapterList() {
        // Both tab fragments receive the same bundle, holding the book id and the engine's current
        // chapter index. `isShowAD` chooses which chapter-list fragment class fills the first tab.
        Bundle bundle = new Bundle();
        bundle.putString("bookid", book.getBookid());
        bundle.putInt("chapterindex", jniIntf.getCurrentChapterIndex());
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("目录", isShowAD ? EngineBook360ChapterFragment.class : EngineBookChapterFragment.class, bundle)
                .add("书签", EngineBookMarkFragment.class, bundle)
                .create());
        eReaderViewBookTitle.setText(book.getBookName());
        eReaderViewPager.setAdapter(adapter);
        eReaderViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Asks the ancestors not to intercept this gesture, so swipes on the pager reach
                // it instead of the drawer. Returning false lets the pager handle the touch as
                // usual.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        eReaderViewTabLayout.setupWithViewPager(eReaderViewPager);
    }

    /**
     * Closes the drawer before navigating, since this is reached from the chapter and bookmark
     * lists.
     */
    public void gotoChapter(final int index, final int posititon, final int charOffset) {
        if (eReaderViewDrawerLayout != null) {
            eReaderViewDrawerLayout.closeDrawers();
        }
        // With current chapter 5: `(5, -1, -1)` does nothing, `(7, -1, -1)` opens chapter 7 with
        // no position, and `(5, 12, 40)` or any other explicit position is passed through to the
        // engine.
        if (index == jniIntf.getCurrentChapterIndex() && charOffset == -1 && posititon == -1) {
            Log.e("ENGINE:", "DoNothing..");
        } else if (index != jniIntf.getCurrentChapterIndex() && charOffset == -1 && posititon == -1) {
            runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    jniIntf.gotoChapter(index, -1, -1);
                }
            });
        } else {
            runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    jniIntf.gotoChapter(index, posititon, charOffset);
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled in order. Visible menus are dismissed first, then an open drawer is
        // closed, and only otherwise is the reader exited through `exitRead`.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (eReaderViewMenusLayout.getVisibility() == View.VISIBLE) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissMenus();

                    }
                });
            } else {
                if (eReaderViewDrawerLayout.isDrawerOpen(Gravity.START)) {
                    eReaderViewDrawerLayout.closeDrawer(Gravity.START);
                } else
                    exitRead();
            }
            // Back is never passed on to `super.onKeyDown`. Other keys are.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the reading position every time the activity pauses, so a position is kept even
        // when `exitRead` is not reached.
        saveBookHistory();
    }

    private void saveBookHistory() {
        // Unlike `exitRead`, this also checks that `jniIntf` exists and saves the engine's
        // positions without clamping.
        if (book != null && engineConfig.isSaveBookAuto() && jniIntf != null) {
            if (DataSupport.isExist(EngineEBookEntry.class, "bookid = ?", book.getBookid())) {
                book.setCurrentNodeIndex(jniIntf.getCurrentNodePos());
                book.setCurrentCharOffset(jniIntf.getCurrentCharOffset());
                book.setCurrentChapterIndex(jniIntf.getCurrentChapterIndex());
                // An existing row is saved through `saveOrUpdateAsync`, matched by book id. The
                // callback only logs the outcome.
                book.saveOrUpdateAsync("bookid = ?", book.getBookid()).listen(new SaveCallback() {
                    @Override
                    public void onFinish(boolean success) {
                        if (success) {
                            Log.e("ENGINE:", "保存成功");
                        } else
                            Log.e("ENGINE:", "保存失败");
                    }
                });
            } else {
                book.setCurrentNodeIndex(jniIntf.getCurrentNodePos());
                book.setCurrentCharOffset(jniIntf.getCurrentCharOffset());
                book.setCurrentChapterIndex(jniIntf.getCurrentChapterIndex());
                // A book without a stored row is inserted asynchronously. The result is only
                // logged.
                book.saveAsync().listen(new SaveCallback() {
                    @Override
                    public void onFinish(boolean success) {
                        if (success) {
                            Log.e("ENGINE:", "保存成功");
                        } else
                            Log.e("ENGINE:", "保存失败");
                    }
                });
            }
        }
    }


    public int getCurrentChapterIndex() {
        // Reads the chapter index live from the engine rather than from the `chapterIndex` field.
        return jniIntf.getCurrentChapterIndex();
    }

    public long getCharOffset() {
        // Returns the value last set through `setCharOffset`, not the engine's offset.
        return charOffset;
    }

    public void setCharOffset(long charOffset) {
        this.charOffset = charOffset;
    }


    public void showLoadingView() {
        // The view becomes `VISIBLE` only when the 500 ms fade-in ends.
        YoYo.with(Techniques.FadeIn)
                .duration(500)
                .withListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        eReaderLoadingView.setVisibility(View.VISIBLE);
                    }
                })
                .playOn(eReaderLoadingView);

    }

    public void showLoadingView(String title) {
        // Sets the title text before the same fade-in as the overload without a title.
        avloadingTitleTV.setText(title);
        YoYo.with(Techniques.FadeIn)
                .duration(500)
                .withListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        eReaderLoadingView.setVisibility(View.VISIBLE);
                    }
                })
                .playOn(eReaderLoadingView);

    }

    public void dismissLoadingView() {
        // The view becomes `GONE` once the 300 ms fade-out ends.
        YoYo.with(Techniques.FadeOut)
                .duration(300)
                .withListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        eReaderLoadingView.setVisibility(View.GONE);
                    }
                })
                .playOn(eReaderLoadingView);
    }

    public void addBookMark() {
        // Records the engine's current chapter, node position, char offset, page text and chapter
        // title, all tied to the book id.
        int chapterIndex = jniIntf.getCurrentChapterIndex();
        int nodePos = jniIntf.getCurrentNodePos();
        int wordPos = jniIntf.getCurrentCharOffset();
        String pageText = new String(jniIntf.getCurrentPageText());
        OnLineBookMarkInfo info = new OnLineBookMarkInfo();
        info.setChapterIndex(chapterIndex);
        info.setChapterTitle(new String(jniIntf.getCurrentChapterTitle()));
        info.setCharoffset(wordPos);
        info.setNodeIndex(nodePos);
        info.setPageText(pageText);
        info.setBookid(book.getBookid());
        // Only a successful save is kept in `markInfo`. A failed save clears it, so the next tap
        // on the mark button tries to add again.
        boolean result = info.save();
        markInfo = result ? info : null;
        if (result) {
            Log.e("ENGINE:", "书签保存成功");
        } else {
            Log.e("ENGINE:", "书签保存失败");
        }
    }

    public void deleteBookMark() {
        // Skips when there is no mark from this session or when its id is 0.
        if (markInfo != null && markInfo.getId() != 0) {
            int result = markInfo.delete();
            if (result > 0) {
                Log.e("ENGINE:", "删除书签成功");
            } else {
                Log.e("ENGINE:", "删除书签失败");
            }
            // `markInfo` is cleared whether or not the delete removed a row.
            markInfo = null;
        }
    }

    public EngineEBookEntry getBook() {
        return book;
    }


    /**
     * 根据当前页是否已有书签更新书签图标
     */
    private void updateMarkIcon() {
        // Loads every stored mark for this book. It covers marks from earlier sessions, which
        // `onClickMark` cannot see through `markInfo`.
        List<OnLineBookMarkInfo> marks = DataSupport.where("bookid = ?", book.getBookid()).find(OnLineBookMarkInfo.class);
        boolean marked = false;
        if (marks != null && !marks.isEmpty()) {
            int pagenum = jniIntf.getCurrentPageNum();
            for (OnLineBookMarkInfo mark : marks) {
                // A mark matches when it lies in the current chapter and the engine places its
                // node index and char offset on the current page number. The first match ends the
                // loop.
                if (mark.getChapterIndex() == jniIntf.getCurrentChapterIndex() &&
                        pagenum == jniIntf.getPageNum(mark.getNodeIndex(), mark.getCharoffset())) {
                    marked = true;
                    break;
                }
            }
        }
        // Picks the filled icon for a marked page and the plain icon otherwise. These are the same
        // two images `onClickMark` switches between.
        if (marked) {
            eReaderViewMark.setImageResource(R.drawable.e_reaader_img_shuqian2);
        } else {
            eReaderViewMark.setImageResource(R.drawable.e_reader_img_shuqian1);
        }
    }
}
