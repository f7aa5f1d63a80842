/*
 * Fades the book detail toolbar and its title in as the page scrolls, reaching full opacity at
 * 200dp of scroll. Below that point the alpha follows the share of the threshold scrolled and the
 * top shadow is hidden. Past it, the toolbar is made fully opaque and the shadow is shown.
 */
package com.book.search.goodsearchbook.detail;

import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import com.book.search.goodsearchbook.utils.DensityUtils;

class ToolbarScrollListener implements NestedScrollView.OnScrollChangeListener {
    final BookDetailActivity detailActivity;
    int scrollThreshold;// 定义滚动距离临界点
    int scrollAlpha;//定义滚动过程中导航栏透明度
    float scrollRatio;//定义滚动过程中占临界点的比例

    ToolbarScrollListener(BookDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
        scrollAlpha = 0;
        scrollRatio = 0;
        // The 200dp threshold is converted to pixels for the device's screen density.
        scrollThreshold = DensityUtils.dp2px(detailActivity.getBaseContext(), 200.0F);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        if (scrollY <= scrollThreshold) { //滑动距离未超过临界点
            // Example: with a threshold of 600 px, scrollY 300 gives a ratio of 0.5 and an alpha
            // of 127, since the cast truncates 127.5.
            scrollRatio = ((float) scrollY / scrollThreshold);
            scrollAlpha = (int) (255 * scrollRatio);
            detailActivity.toolbar.setBackgroundColor(Color.argb(scrollAlpha, 255, 255, 255));
            detailActivity.tvTitleToobar.setAlpha(scrollAlpha / 255F);
            if (detailActivity.shadwoTop.getVisibility() == View.VISIBLE) {
                detailActivity.shadwoTop.setVisibility(View.INVISIBLE);
            }
        } else {
            //第一次颜色变换
            if (scrollAlpha < 255) {
                scrollAlpha = 255;
                detailActivity.toolbar.setBackgroundColor(Color.argb(scrollAlpha, 255, 255, 255));
                detailActivity.tvTitleToobar.setAlpha(scrollAlpha / 255F);
                detailActivity.shadwoTop.setVisibility(View.VISIBLE);
            }
        }
    }
}
