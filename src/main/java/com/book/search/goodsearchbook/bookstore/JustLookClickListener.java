package com.book.search.goodsearchbook.bookstore;

import android.content.Intent;
import android.view.View;

import com.book.search.goodsearchbook.bookstore.justlook.JustLookActivity;
import com.google.gson.Gson;

class JustLookClickListener implements View.OnClickListener {
    final BookstoreFramgnet framgnet;

    JustLookClickListener(BookstoreFramgnet framgnet) {
        this.framgnet = framgnet;
    }

    @Override
    public void onClick(View v) {
        // Nothing opens while the list is empty. Otherwise the books travel to JustLookActivity as
        // one JSON string under "bookinfo".
        if (framgnet.justLookBooks != null && framgnet.justLookBooks.size() > 0) {
            String bookinfo = new Gson().toJson(framgnet.justLookBooks);
            Intent intent = new Intent(framgnet.getActivity(), JustLookActivity.class);
            intent.putExtra("bookinfo", bookinfo);
            framgnet.startActivity(intent);
        }
    }
}
