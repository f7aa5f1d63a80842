/*
 * Base activity that styles the status bar and sets up optional swipe-to-go-back when it is
 * created, and reports each resume and pause to StatService. The swipeBackEnabled flag gates the
 * SwipeBackHelper calls in onCreate, onPostCreate and onDestroy. A subclass must change the flag
 * before super.onCreate runs, and keep it fixed afterward, so that those three calls stay paired.
 */
package com.book.search.goodsearchbook.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.baidu.mobstat.StatService;
import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.utils.StatusBarUtils;

public class BaseActivity extends AppCompatActivity {

    /**
     * 是否可以右滑退出
     */
    public boolean swipeBackEnabled = true;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // applyStatusBarDarkMode returns a route code, and only two values are acted on: 0 falls
        // back to the colour color_half_trans, and 3 is checked below to make the bar transparent.
        int darkModeRoute = StatusBarUtils.applyStatusBarDarkMode(this);
        if (darkModeRoute == 0) {
            StatusBarUtils.setStatusBarColor(this, R.color.color_half_trans);
        }

        if (swipeBackEnabled) {
            com.jude.swipbackhelper.SwipeBackHelper.onCreate(this);
            // setStatusBarColor exists only from Lollipop (API 21), hence the version check
            // alongside route 3.
            if (darkModeRoute == 3 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }

        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (swipeBackEnabled) {
            com.jude.swipbackhelper.SwipeBackHelper.onPostCreate(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (swipeBackEnabled) {
            com.jude.swipbackhelper.SwipeBackHelper.onDestroy(this);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // StatService.onResume and onPause are called from the matching lifecycle callbacks, one
        // pair for each period the activity is in the foreground.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
