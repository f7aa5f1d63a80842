/*
 * Stores the server's recommended books on the shelf after the first-open request. Each returned
 * book is converted to a database entry, stamped with the current time and saved through a chain:
 * its chapters first, then the book via EntrySaveCallback, then SaveUpdateCallback reloads the
 * shelf.
 */
package com.book.search.goodsearchbook.bookshelf;

import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.data.netbean.NetRecommendShelfBook;
import com.book.search.goodsearchbook.utils.AppPreferences;
import com.book.search.goodsearchbook.utils.BookEntityConverter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import org.litepal.crud.DataSupport;

class RecommendCallback implements Callback<NetRecommendShelfBook> {
    final BookShelfFragment fragment;

    RecommendCallback(BookShelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<NetRecommendShelfBook> call, Response<NetRecommendShelfBook> response) {
        // Both the HTTP status and the body's own status, which must be 200, have to indicate
        // success.
        if (response.isSuccessful() && response.body().getStatus() == 200) {
            List<NetRecommendShelfBook.ResultBean> netBooks = response.body().getResult();
            if (netBooks != null && netBooks.size() > 0) {
                // The first-open flag is cleared only when at least one book came back, so an
                // empty or failed response lets the next onCreateView request again.
                if(AppPreferences.getInstance(fragment.getActivity()).isFirstOpen()) {
                    AppPreferences.getInstance(fragment.getActivity()).setFirstOpen(false);
                }
                for (NetRecommendShelfBook.ResultBean netBook : netBooks) {
                    final DBBookEntry book = BookEntityConverter.fromRecommendShelfBook(netBook);
                    book.setBookAddTime(System.currentTimeMillis());
                    book.setBooknowstatus(2);
                    book.setBookUpdateTime(System.currentTimeMillis());
                    DataSupport.saveAllAsync(book.getChapters()).listen(new EntrySaveCallback(this, book));
                }
            }
        }
    }

    @Override
    public void onFailure(Call<NetRecommendShelfBook> call, Throwable t) {

    }
}
