/*
 * Base screen that locks portrait, styles the status bar, enables swipe-back and hosts a subclass
 * fragment in R.id.container under a shared title bar. The title bar has a back button and
 * right-side text and image buttons, which all route through onClick. SwipeBackHelper is called in
 * onCreate, onPostCreate and onDestroy to follow the activity lifecycle. The title text and
 * back-button visibility are applied in onAttachedToWindow, after the views exist.
 */
package com.welreza.commlibrary.base;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.welreza.commlibrary.R;
import com.welreza.commlibrary.statusbar.StatusBarUtil;

public abstract class ContainerActivity extends AppCompatActivity implements View.OnClickListener {

    protected ImageView backButton, rightImageButton;
    protected TextView rightTextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Only a result of 0 or 3 changes the color below; any other result leaves it as
        // StatusBarUtil set it.
        int darkIconsResult = StatusBarUtil.setStatusBarDarkIcons(this);
        if (darkIconsResult == 0) {
            StatusBarUtil.setStatusBarColor(this, R.color.translucent_light);
        }

        // Paired with the onPostCreate and onDestroy calls further down; all three go to the same
        // helper for this activity.
        com.jude.swipbackhelper.SwipeBackHelper.onCreate(this);
        if (darkIconsResult == 3) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//以上设置状态栏透明
                Window window = getWindow();
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // Must come before initViews, whose findViewById calls and fragment transaction need this
        // layout's views.
        setContentView(R.layout.activity_common_list);
        initViews();
    }


    protected void initViews() {
        backButton = findViewById(R.id.iv_back);
        rightTextButton = findViewById(R.id.tv_right);
        rightImageButton = findViewById(R.id.iv_right);

        backButton.setOnClickListener(this);
        rightTextButton.setOnClickListener(this);
        rightImageButton.setOnClickListener(this);

        // replace runs on every onCreate, including a restore, so the container ends up holding a
        // fresh fragment from createFragment.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, createFragment())
                .commit();
    }


    /**
     * Runs after onCreate, so the title views exist and subclass state is set when getTitleText
     * and showBackButton are called.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateTitleBar();
    }


    protected abstract String getTitleText();


    protected abstract Fragment createFragment();


    protected abstract boolean showBackButton();


    private void updateTitleBar() {
        // GONE rather than INVISIBLE, so a hidden back button takes no room in the bar.
        backButton.setVisibility(showBackButton() ? View.VISIBLE : View.GONE);
        TextView titleView = findViewById(R.id.tv_title);
        titleView.setText(getTitleText());
    }


    @Override
    public void onClick(View view) {
        // Dispatches by view id; clicks from any other view are ignored.
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.tv_right) {
            onRightTextClick();
        } else if (viewId == R.id.iv_right) {
            onRightImageClick();
        }
    }


    /**
     * Empty hooks, so subclasses override only the buttons they use.
     */
    protected void onRightTextClick() {
        // Do nothing.
    }


    protected void onRightImageClick() {
        // Do nothing.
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
}
