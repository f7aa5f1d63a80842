/*
 * Base screen that locks portrait, styles the status bar, enables swipe-back and writes the
 * subclass title into R.id.tv_title. It sets no layout itself. The subclass must call
 * setContentView with a tv_title view before the window attaches, or applyTitle dereferences null.
 * SwipeBackHelper is called in onCreate, onPostCreate and onDestroy.
 */
package com.welreza.commlibrary.base;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.TextView;

import com.welreza.commlibrary.R;
import com.welreza.commlibrary.statusbar.StatusBarUtil;

public abstract class TitleActivity extends AppCompatActivity  {
    /**
     * Marks onCreate as needing Lollipop, matching the unguarded setStatusBarColor used for a
     * result of 0. The branch for 3 still checks the SDK itself.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Only results 0 and 3 lead to the transparent color; other values leave the bar as
        // StatusBarUtil left it.
        int darkIconsResult = StatusBarUtil.setStatusBarDarkIcons(this);
        if (darkIconsResult == 0) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        com.jude.swipbackhelper.SwipeBackHelper.onCreate(this);
        if (darkIconsResult == 3) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//以上设置状态栏透明
                Window window = getWindow();
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        com.jude.swipbackhelper.SwipeBackHelper.onPostCreate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.jude.swipbackhelper.SwipeBackHelper.onDestroy(this);
    }

    /**
     * The title is set here rather than in onCreate, so it runs after the subclass has set its
     * layout.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyTitle();
    }


    protected abstract String getTitleText();

    private void applyTitle() {
        TextView titleView = findViewById(R.id.tv_title);
        titleView.setText(getTitleText());
    }
}
