/*
 * Points the adapter's load-more footer at one layout and at the three child views that the base
 * class switches between as the loading state changes.
 */
package com.book.search.goodsearchbook.view;

import com.book.search.goodsearchbook.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * The load-more row of the app's lists: a spinner while loading, a tap-to-retry line after a
 * failure and an end line when nothing more comes.
 */
public class LoadMoreFooterView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        // The three ids returned below must all name views inside this layout.
        return R.layout.view_load_more_footer;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
