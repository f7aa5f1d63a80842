/*
 * Dismisses the FeedbackDialog's current dialog on click, reading that field at click time.
 */
package com.book.search.goodsearchbook.utils;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final FeedbackDialog dialog;


    DismissClickListener(FeedbackDialog dialog) {

        this.dialog = dialog;
    }
    
    
    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
    }

}
