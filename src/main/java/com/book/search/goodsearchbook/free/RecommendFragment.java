/*
 * Hosts a two-tab recommendation screen: a segmented tab bar above a view pager. The pager's
 * adapter creates one RecommendSubFragment per tab on first request, passing 1 or 2 to
 * newInstance. It keeps each in a field, so later requests for the same position return the same
 * instance. initViews gives the adapter the child fragment manager, so the pages are nested in
 * this fragment. It then hands tab selections and page changes to listener objects built with this
 * fragment. loadData is empty.
 */
package com.book.search.goodsearchbook.free;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.base.LazyLoadFragment;
import com.flyco.tablayout.SegmentTabLayout;

public class RecommendFragment extends LazyLoadFragment {
    RecommendSubFragment firstSubFragment;
    RecommendSubFragment secondSubFragment;
    private String[] titles = {"男生", "女生"};
    @BindView(R.id.recommend_tablayout)
    SegmentTabLayout recommendTablayout;
    Unbinder unbinder;
    @BindView(R.id.viewpager_recommend)
    ViewPager viewpagerRecommend;

    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Must agree with the two entries in titles and the two branches of getItem. A larger
            // count would make getPageTitle index past the array and getItem return null.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return RecommendFragment.this.titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // Position 0 maps to newInstance(1) and position 1 to newInstance(2). Each is created
            // once and cached in its field.
            if (position == 0) {
                if (RecommendFragment.this.firstSubFragment == null) {
                    RecommendFragment.this.firstSubFragment = RecommendSubFragment.newInstance(1);
                }
                fragment = RecommendFragment.this.firstSubFragment;
            } else if (position == 1) {
                if (RecommendFragment.this.secondSubFragment == null) {
                    RecommendFragment.this.secondSubFragment = RecommendSubFragment.newInstance(2);
                }
                fragment = RecommendFragment.this.secondSubFragment;
            }
            // Stays null for any position other than 0 or 1.
            return fragment;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_recommend, null);
        this.unbinder = ButterKnife.bind(this, v);
        initViews();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }

    @Override
    public void loadData() {
    }

    private void initViews() {
        // The child fragment manager nests the sub-fragments under this fragment, so their
        // lifecycle follows this fragment's.
        this.viewpagerRecommend.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
        this.recommendTablayout.setTabData(this.titles);
        this.recommendTablayout.setOnTabSelectListener(new RecommendTabSelectListener(this));
        this.viewpagerRecommend.addOnPageChangeListener(new RecommendPageChangeListener(this));
    }
}
