/*
 * Handles the hot-word request started by SearchActivity. A successful response appends the words
 * to the activity's list and redraws the grid; any other outcome only writes a log line.
 */
package com.book.search.goodsearchbook.search;

import com.book.search.goodsearchbook.data.bean.HotWordsBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HotWordsCallback implements Callback<HotWordsBean> {

    final SearchActivity activity ;

    HotWordsCallback(SearchActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onResponse(Call<HotWordsBean> call, Response<HotWordsBean> response) {

        // The body must exist and its own status field must be 200.
        if (response.body() != null && response.body().getStatus() == 200) {
            if (response.body().getResult().getHotwords() != null) {
                // Adds to the list instead of replacing it. notifyDataSetChanged must follow so
                // the adapter re-reads the new size.
                activity.hotWords.addAll(response.body().getResult().getHotwords());
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            // An error status, a non-200 status and a call failure log the same message.
            com.orhanobut.logger.Logger.d("获取热搜词失败");
        }
    }

    @Override
    public void onFailure(Call<HotWordsBean> call, Throwable t) {
        com.orhanobut.logger.Logger.d("获取热搜词失败");

    }
}
