/*
 * Handles the Retrofit reply that loads the net bookshelf into ActivityBookNetShelf. It reads and
 * writes the activity's books list, adapter, refresh spinner and sync button directly. Every
 * outcome stops the spinner. A reply with HTTP success and status 200 rebuilds the list and
 * enables the sync button. Other replies only show a toast.
 */
package com.book.search.goodsearchbook.activity;

import com.book.search.goodsearchbook.data.netbean.NetBook;
import com.book.search.goodsearchbook.netbean.NetBookShelfBean;
import com.book.search.goodsearchbook.utils.ToastUtils;

import java.util.Iterator;
import java.util.List;

class BookNetShelfCallback implements retrofit2.Callback<NetBookShelfBean>{
    final ActivityBookNetShelf activity;

    BookNetShelfCallback(ActivityBookNetShelf activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<NetBookShelfBean> call, retrofit2.Response<NetBookShelfBean> response) {
        // The spinner is stopped first, so it stops whichever branch runs next.
        this.activity.activityNetBookshelfSwiprefresh.setRefreshing(false);
        if(response == null || !response.isSuccessful()) {
            ToastUtils.showStyledToast(this.activity, "获取失败");
        } else if(response.body().getStatus() == 200) {
            // The list is cleared before copying, so a refresh replaces the shelf instead of
            // adding to it. Null entries are skipped: a result of [a, null, b] gives [a, b]. A
            // null or empty result leaves an empty shelf.
            this.activity.books.clear();
            List<NetBook> books = response.body().getResult();
            if(books != null && books.size() > 0) {
                Iterator<NetBook> iterator = books.iterator();

                while(iterator.hasNext()) {
                    NetBook book = iterator.next();
                    if(book != null) {
                        this.activity.books.add(book);
                    }
                }
            }

            // The adapter receives the activity's own list. The sync button is turned on only
            // after a load succeeds.
            this.activity.adapter.setNewData(this.activity.books);
            this.activity.btnNetbookShelfTongbu.setEnabled(true);
        } else {
            // A status other than 200 shows the server's own message text.
            ToastUtils.showStyledToast(this.activity, response.body().getMsg());
        }

    }

    @Override
    public void onFailure(retrofit2.Call<NetBookShelfBean> call, Throwable t) {
        ToastUtils.showStyledToast(this.activity, "获取失败");
        this.activity.activityNetBookshelfSwiprefresh.setRefreshing(false);
    }
}
