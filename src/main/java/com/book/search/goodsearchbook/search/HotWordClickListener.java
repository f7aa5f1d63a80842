/*
 * Opens the results screen for the hot word shown in one grid row, using the word at the row's
 * bound position in the activity's hotWords.
 */
package com.book.search.goodsearchbook.search;

import android.view.View;

import com.book.search.goodsearchbook.utils.ActivityNavigator;

class HotWordClickListener implements View.OnClickListener {


    final SearchActivity.AdapterHotWords.HotWordVH holder ;
    final int position;

    HotWordClickListener(SearchActivity.AdapterHotWords.HotWordVH holder, int position) {
        this.holder=holder;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        // The position is captured at bind time. bindItem installs a fresh listener on every bind,
        // so it matches the row's current slot.
        ActivityNavigator.openSearchResults(holder.getActivity(), holder.getActivity().hotWords.get(position).getWords());
    }
}
