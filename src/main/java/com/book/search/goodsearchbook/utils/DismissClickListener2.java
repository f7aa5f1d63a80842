package com.book.search.goodsearchbook.utils;

import android.view.View;

/**
 * Close icon handler. It dismisses the sheet without calling the ResultCallback.
 */
class DismissClickListener2 implements View.OnClickListener{
    final BuyChapterDialog bcd;
    DismissClickListener2(BuyChapterDialog bcd){
        this.bcd = bcd;
    }
    @Override
    public void onClick(View v) {
        bcd.dialog.dismiss();
    }
}
