package com.book.search.goodsearchbook.search;

import android.content.Context;

import com.book.search.goodsearchbook.utils.ActivityNavigator;
import com.book.search.goodsearchbook.utils.AppPreferences;

/**
 * Listener for the history tag container.
 */
class HotWordTagClickListener implements co.lujun.androidtagview.c_2.a_2 {


    final SearchActivity activity ;

    HotWordTagClickListener(SearchActivity activity) {
        this.activity=activity;
    }

    @Override
    public void a(int position, String text) {
        // Tapping a tag searches its text without adding it to history again.
        ActivityNavigator.openSearchResults((Context) activity, text);
    }

    @Override
    public void b(int position, String text) {

    }

    @Override
    public void a(int position) {
        // The word is read from the tag at position before all tags are reloaded from preferences.
        AppPreferences.getInstance(activity).removeSearchWord(activity.tagContainer.a(position));
        activity.loadHistoryTags();
    }
}
