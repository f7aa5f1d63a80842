/*
 * Opens the tapped book from the list row this listener was attached to, by calling
 * ActivityNavigator.openBookFromNet.
 */
package com.book.search.goodsearchbook.base;

import android.app.Activity;
import android.view.View;

import com.book.search.goodsearchbook.data.netbean.NetBook;
import com.book.search.goodsearchbook.utils.ActivityNavigator;

class BookItemClickListener implements android.view.View.OnClickListener {
    final FreeChargeBookAdapter adapter;
    final NetBook book;

    BookItemClickListener(FreeChargeBookAdapter adapter, NetBook book) {
        this.adapter = adapter;
        this.book = book;
    }

    @Override
    public void onClick(View view) {
        // The cast needs the adapter to have been built with an Activity context; any other kind
        // of context throws ClassCastException here.
        ActivityNavigator.openBookFromNet((Activity) adapter.context, book);
    }
}
