/*
 * Connects SearchActivity's history tags to search and to the stored word list, working only
 * through the activity's tagContainer and loadHistoryTags.
 */
package com.book.search.goodsearchbook.search;

import com.book.search.goodsearchbook.utils.ActivityNavigator;
import com.book.search.goodsearchbook.utils.AppPreferences;

/**
 * Listener for the history tag container.
 */
class HistoryTagClickListener implements co.lujun.androidtagview.TagView.OnTagClickListener {


    final SearchActivity activity ;

    HistoryTagClickListener(SearchActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onTagClick(int position, String text) {
        // Tapping a tag searches its text without adding it to history again.
        ActivityNavigator.openSearchResults(activity, text);
    }

    /**
     * Long presses do nothing.
     */
    @Override
    public void onTagLongClick(int position, String text) {

    }

    @Override
    public void onTagCrossClick(int position) {
        // The word is read from the tag at position before all tags are reloaded from preferences.
        AppPreferences.getInstance(activity).removeSearchWord(activity.tagContainer.getTagText(position));
        // Reloading all tags keeps the view equal to what preferences now hold: deleting tag 2 of
        // 5 shows the 4 words read back from storage.
        activity.loadHistoryTags();
    }
}
