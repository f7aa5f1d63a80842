/*
 * Shows one reader group's rankings as four tabs, each a RankListFragment for the same type but a
 * different rank code. newInstance stores the type in the arguments, and onCreateView inflates and
 * binds the tab layout and pager. loadData attaches the child adapter and links the tabs to it,
 * and onDestroyView releases the bindings.
 */
package com.book.search.goodsearchbook.bookstore.rank;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.base.LazyLoadFragment;
import com.book.search.goodsearchbook.utils.AppHelper;
import com.book.search.goodsearchbook.view.HomeViewPager;

import java.util.ArrayList;
import java.util.List;

public class RankFragment extends LazyLoadFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    HomeViewPager viewPager;
    Unbinder unbinder;

    public static RankFragment newInstance(String type) {
        RankFragment rankFragment = new RankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        rankFragment.setArguments(bundle);
        return rankFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_tablayout_viewpager, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void loadData() {
        // With four pages, a limit of 3 keeps every page alive: from page 0, pages 1 through 3 all
        // fall within range.
        viewPager.setOffscreenPageLimit(3);
        // The child fragment manager is used because these pages are nested inside this fragment.
        viewPager.setAdapter(new RankFragmentPagerAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        AppHelper.setTabIndicatorPadding(getContext(), tabLayout, 20, 20);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls tabLayout and viewPager, so nothing may touch them after this point.
        unbinder.unbind();
    }

    class RankFragmentPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments = new ArrayList<>();
        /**
         * Titles are indexed in step with the fragments list: 0 pairs with hot, 1 with new, 2 with
         * sell and 3 with finish.
         */
        String titles[] = new String[]{"人气榜", "新书榜", "畅销榜", "完结榜"};

        public RankFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            // getArguments reads the enclosing RankFragment's bundle, so that fragment must come
            // from newInstance, or this call dereferences a null bundle.
            fragments.add(RankListFragment.newInstance(getArguments().getString("type"), "hot"));
            fragments.add(RankListFragment.newInstance(getArguments().getString("type"), "new"));
            fragments.add(RankListFragment.newInstance(getArguments().getString("type"), "sell"));
            fragments.add(RankListFragment.newInstance(getArguments().getString("type"), "finish"));
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

}
