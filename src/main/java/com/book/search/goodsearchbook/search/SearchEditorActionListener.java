/*
 * Turns the keyboard's search action in the input box into a SearchActivity.searchClick call.
 */
package com.book.search.goodsearchbook.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {


    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity=activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean isDone = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.searchClick();
            isDone = true;
        }
        // True marks the search action as handled. Any other action returns false and keeps its
        // default behavior.
        return isDone;
    }
}
