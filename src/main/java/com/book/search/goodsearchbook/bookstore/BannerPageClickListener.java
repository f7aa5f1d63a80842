/*
 * Routes taps on banner pages to a screen chosen by the page's model map: a book detail screen or
 * a campaign screen, each started from the host fragment's activity with values read from the same
 * map.
 */
package com.book.search.goodsearchbook.bookstore;

import android.view.View;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.book.search.goodsearchbook.bookstore.huodong.HuodongActivity;
import com.book.search.goodsearchbook.detail.BookDetailActivity;

import java.util.Map;

class BannerPageClickListener implements  BGABanner.Delegate<View, Map<String,Object>> {
    final BookstoreFragment fragment;

    BannerPageClickListener(BookstoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBannerItemClick(BGABanner banner, View itemView, Map<String,Object> model, int position) {
        // "type" must hold a Double, since the cast fails on any other type and a missing key
        // throws. Its integer part picks the case, so 1.0 opens the campaign screen and a value
        // such as 2.0 does nothing.
        switch (((Double) model.get("type")).intValue()) {
            case 0://书籍
                BookDetailActivity.start(fragment.getActivity(), String.valueOf(model.get("data")), true);
                break;
            case 1://活动
                HuodongActivity.start(fragment.getActivity(), String.valueOf(model.get("title")), String.valueOf(model.get("data")));
                break;
        }
    }
}
