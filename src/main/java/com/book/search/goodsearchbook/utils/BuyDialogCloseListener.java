/*
 * Handler for the buy sheet's close icon, reaching the sheet through BuyChapterDialog's dialog
 * field.
 */
package com.book.search.goodsearchbook.utils;

import android.view.View;

/**
 * Close icon handler. It dismisses the sheet without calling the ResultCallback.
 */
class BuyDialogCloseListener implements View.OnClickListener{
    final BuyChapterDialog buyDialog;
    BuyDialogCloseListener(BuyChapterDialog buyDialog){
        this.buyDialog = buyDialog;
    }
    @Override
    public void onClick(View v) {
        buyDialog.dialog.dismiss();
    }
}
