/*
 * On click, serialises the fragment's justLookBooks list to JSON with Gson and starts
 * JustLookActivity. The list is passed as the "bookinfo" extra.
 */
package com.book.search.goodsearchbook.bookstore;

import android.content.Intent;
import android.view.View;

import com.book.search.goodsearchbook.bookstore.justlook.JustLookActivity;
import com.google.gson.Gson;

class JustLookClickListener implements View.OnClickListener {
    final BookstoreFragment fragment;

    JustLookClickListener(BookstoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A null or empty list makes the click do nothing, so no screen opens before the list has
        // been filled.
        if (fragment.justLookBooks != null && fragment.justLookBooks.size() > 0) {
            String bookinfo = new Gson().toJson(fragment.justLookBooks);
            Intent intent = new Intent(fragment.getActivity(), JustLookActivity.class);
            intent.putExtra("bookinfo", bookinfo);
            fragment.startActivity(intent);
        }
    }
}
