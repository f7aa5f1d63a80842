/*
 * Per-row click handler created by FreeChargeBookAdapter; it opens the book described by that
 * row's map, casting the adapter's context to Activity, so the adapter must be built with an
 * Activity context.
 */
package com.book.search.goodsearchbook.bookstore;

import android.app.Activity;
import android.view.View;

import com.book.search.goodsearchbook.utils.ActivityNavigator;

import java.util.Map;

class BookItemClickListener implements View.OnClickListener {
    final FreeChargeBookAdapter adapter;
    final Map book;

    BookItemClickListener(FreeChargeBookAdapter adapter, Map book) {
        this.adapter = adapter;
        this.book = book;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.openBookFromMap((Activity) adapter.context, book);
    }
}
