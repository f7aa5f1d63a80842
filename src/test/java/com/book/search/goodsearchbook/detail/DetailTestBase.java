/*
 * Builds details-screen fixtures: netBook takes the first hit the search endpoint returns for a
 * name. details passes that hit as JSON in the "bookinfo" extra, starts BookDetailActivity and
 * hands it back only once its read button is enabled.
 */
package com.book.search.goodsearchbook.detail;

import android.content.Intent;

import com.book.search.goodsearchbook.AppTestBase;
import com.book.search.goodsearchbook.data.netbean.NetBook;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.google.gson.Gson;

import org.robolectric.Robolectric;

/** Search, details and comments tests: a book as the search results hand it on, and its details page. */
public abstract class DetailTestBase extends AppTestBase {

    /** The book as the search results hand it to the details page. */
    protected NetBook netBook(String name) throws Exception {
        // get(0) needs at least one search hit for the name; an empty list throws.
        return RetrofitClient.getApiService(app).searchBooks(name, "0", app.getPackageName())
                .execute().body().getResult().getBooks().getData().get(0);
    }

    /** The details page opened from a book's data, loaded. */
    protected BookDetailActivity details(String name) throws Exception {
        Intent intent = new Intent(app, BookDetailActivity.class).putExtra("bookinfo", new Gson().toJson(netBook(name)));
        BookDetailActivity a = Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get();
        // The enabled read button is what marks the page as loaded.
        waitUntil(() -> a.btnRead.isEnabled());
        return a;
    }
}
