/*
 * Restyles RankActivity's boy and girl labels when the pager selects a page. The selected label
 * gets the accent color at the larger size, and the other gets black at the smaller size. Only
 * onPageSelected does any work; the scroll callbacks are empty.
 */
package com.book.search.goodsearchbook.bookstore.rank;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;

import com.book.search.goodsearchbook.R;

class RankPageChangeListener implements ViewPager.OnPageChangeListener {

    final RankActivity activity;

    RankPageChangeListener(RankActivity activity) {
        this.activity =activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Any position other than 0 is treated as the girl page, which matches the two-page
        // adapter.
        if (position ==0){
            activity.tvBoy.setTextColor(ContextCompat.getColor(activity,R.color.colorAccent));
            // These dimension values are already in pixels, so they are applied with
            // COMPLEX_UNIT_PX to avoid scaling them a second time.
            activity.tvBoy.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimensionPixelSize(R.dimen.ts20));
            activity.tvGirl.setTextColor(ContextCompat.getColor(activity, R.color.tc_black));
            activity.tvGirl.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.ts16));
        }else {
            activity.tvGirl.setTextColor(ContextCompat.getColor(activity,R.color.colorAccent));
            activity.tvGirl.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.ts20));
            activity.tvBoy.setTextColor(ContextCompat.getColor(activity, R.color.tc_black));
            activity.tvBoy.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.ts16));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
