/*
 * Hosts a two-page ranking screen: a pager holds one RankFragment per reader group, switched by
 * tapping the boy and girl labels or by swiping. onCreate inflates the layout and binds the
 * annotated views. It then sets the toolbar, page margin, adapter and page listener. Label clicks
 * arrive at onViewClicked, and RankPageChangeListener restyles the labels whenever a page is
 * selected.
 */
package com.book.search.goodsearchbook.bookstore.rank;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.base.BaseActivity;
import com.book.search.goodsearchbook.view.HomeViewPager;
import com.welreza.commlibrary.statusbar.MessageToast;

import java.util.ArrayList;
import java.util.List;

public class RankActivity extends BaseActivity{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_boy)
    TextView tvBoy;
    @BindView(R.id.tv_girl)
    TextView tvGirl;
    @BindView(R.id.viewPager)
    HomeViewPager viewPager;
    @BindView(R.id.rank_toolbar)
    Toolbar ranktoolbar;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
        // Binding must come before initViews, which dereferences every bound field and would
        // otherwise hit nulls.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        ranktoolbar.setBackgroundColor(Color.WHITE);
        ivBack.setVisibility(View.VISIBLE);
        // The 8 dp gap between pages is converted to pixels because setPageMargin takes a pixel
        // value.
        viewPager.setPageMargin(MessageToast.dpToPx(this, 8.0F));
        viewPager.setAdapter(new RankActivityPagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new RankPageChangeListener(this));
    }

    @OnClick({R.id.iv_back, R.id.tv_boy, R.id.tv_girl})
    public void onViewClicked(View view) {
        // Page indices here must match the adapter's order: 0 is the boy list and 1 is the girl
        // list.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_boy:
                viewPager.setCurrentItem(0,true);
                break;
            case R.id.tv_girl:
                viewPager.setCurrentItem(1,true);
                break;
        }
    }

    /**
     * Builds both pages once in the constructor, so getCount reports 2 and getItem returns the
     * same instance for a given position on every call.
     */
    class RankActivityPagerAdapter extends FragmentPagerAdapter {
        List<Fragment>fragments =new ArrayList<>();
        public RankActivityPagerAdapter(FragmentManager fm) {
            super(fm);
            RankFragment boyFragment =RankFragment.newInstance("boy");
            fragments.add(boyFragment);
            RankFragment girlFragment =RankFragment.newInstance("girl");
            fragments.add(girlFragment);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }
}
