/*
 * Builds the five-tab home screen around a ViewPager whose pages are the fragments created with
 * the activity, and lets the bookshelf fragment drive a bottom selection bar. While books are
 * selected, the bar with move, delete and done buttons replaces the tab bar. Its buttons call back
 * into shelfFragment, and back press clears the selection before it would leave the screen.
 */
package com.book.search.goodsearchbook;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.book.search.goodsearchbook.base.BaseActivity;
import com.book.search.goodsearchbook.bookshelf.BookShelfFragment;
import com.book.search.goodsearchbook.bookstore.BookstoreFragment;
import com.book.search.goodsearchbook.fragment.UserCenterFragment;
import com.book.search.goodsearchbook.free.FreeChargeFragment;
import com.book.search.goodsearchbook.free.RecommendFragment;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

/**
 * The main screen: the shelf, bookstore, free, recommend and user tabs, and the shelf's selection
 * bar that takes the tab bar's place while books are selected.
 */
public class HomeActivity extends BaseActivity {
    ViewPager homeViewPager;
    TabLayout homeTabNagvitation;
    LinearLayout homeBottomHandleView;
    Button homeBtnMoveSelectedBook;
    Button homeBtnDeleteSelectedBook;

    final BookShelfFragment shelfFragment = new BookShelfFragment();
    final Fragment[] fragments = {shelfFragment, new BookstoreFragment(), new FreeChargeFragment(),
            new RecommendFragment(), new UserCenterFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base activity already sees swipe-back turned off while
        // it sets itself up.
        swipeBackEnabled = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must follow setContentView, because binding looks the views up in the window's decor
        // view; every view field used below is null until then.
        ButterKnife.bind(this);
        // A limit equal to the page count keeps all five fragments alive however far the user
        // swipes, so the shelf fragment keeps its selection state.
        homeViewPager.setOffscreenPageLimit(fragments.length);
        homeViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The tab titles come from R.array.home_tabs by page index, so that array needs at
                // least as many entries as there are fragments.
                return getResources().getStringArray(R.array.home_tabs)[position];
            }
        });
        // Links the tabs to the pager, taking each tab's text from getPageTitle.
        homeTabNagvitation.setupWithViewPager(homeViewPager);
    }

    void onMoveSelectedBook() {
        shelfFragment.showMoveGroupDialog();
    }

    void onDeleteSelectedBook() {
        shelfFragment.showDeleteDialog();
    }

    void onDoneSelectedBook() {
        shelfFragment.clearSelection();
        hideSelectionBar();
    }

    public void showSelectionBar() {
        // The tab bar is set to GONE rather than hidden, so the selection bar takes its space. The
        // bar is made visible before the slide-in so the animation can be seen.
        homeTabNagvitation.setVisibility(View.GONE);
        homeBottomHandleView.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.SlideInUp).duration(300).playOn(homeBottomHandleView);
    }

    public void hideSelectionBar() {
        // Only plays the slide-out: this method itself changes no visibility, and
        // HomeHandleHideListener is handed the activity for whatever follows the slide.
        YoYo.with(Techniques.SlideOutDown)
                .withListener(new HomeHandleHideListener(this))
                .duration(300)
                .playOn(homeBottomHandleView);
    }

    /**
     * Move and delete show at half opacity while nothing is selected.
     */
    public void updateSelectionButtons(int count) {
        // Zero or a negative count dims both buttons to 0.5, and a count of 3 gives full opacity.
        // Only alpha changes, so the buttons still take clicks.
        float alpha = count <= 0 ? 0.5f : 1.0f;
        homeBtnMoveSelectedBook.setAlpha(alpha);
        homeBtnDeleteSelectedBook.setAlpha(alpha);
    }

    @Override
    public void onBackPressed() {
        // With books selected, back acts like the done button; otherwise the normal back handling
        // runs.
        if (shelfFragment.hasSelection()) {
            onDoneSelectedBook();
        } else {
            super.onBackPressed();
        }
    }
}
