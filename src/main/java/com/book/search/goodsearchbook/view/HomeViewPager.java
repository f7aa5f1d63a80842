/*
 * Adds nothing to ViewPager; only the constructors for creation from code and from XML are
 * provided.
 */
package com.book.search.goodsearchbook.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The ViewPager of the tabbed screens.
 */
public class HomeViewPager extends ViewPager {

    public HomeViewPager(Context context) {
        super(context);
    }

    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
