/*
 * Closes ActivityBuyChapterList by calling finish when the bound view is clicked.
 */
package com.book.search.goodsearchbook.activity;

import android.view.View;

class BuyChapterListCloseListener implements View.OnClickListener {
    final ActivityBuyChapterList activity;

    BuyChapterListCloseListener(ActivityBuyChapterList activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
