/*
 * Checks the "just look" screen: it opens from the bookstore header once the fragment holds its
 * picks, shows the same number of books, and the switch button fetches a new set. Taps on a
 * featured pick or a grid book start details carrying the book as JSON, and a grid tap is reported
 * back as a click. The second test holds the server state's lock across the screen's pause and
 * resume to delay the answers until after them.
 */
package com.book.search.goodsearchbook.bookstore;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.bookstore.justlook.JustLookActivity;
import com.book.search.goodsearchbook.data.netbean.NetBook;
import com.book.search.goodsearchbook.detail.BookDetailActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class JustLookTest extends BookstoreTestBase {

    @Test
    public void picksSwitchAndOpen() throws Exception {
        BookstoreFragment f = bookstoreTab();
        // The screen's grid is compared with the fragment's justLookBooks, so that list must be
        // filled first.
        waitUntil(() -> !f.justLookBooks.isEmpty());
        click(row(f.recyclerview, 0).findViewById(R.id.bookstore_justlooklayout));
        JustLookActivity screen = open(JustLookActivity.class, started(f.getActivity(), JustLookActivity.class));
        View root = screen.getWindow().getDecorView();
        RecyclerView grid = screen.findViewById(R.id.justlook_recyclerview);
        assertEquals(f.justLookBooks.size(), grid.getAdapter().getItemCount());

        // The featured girl's pick arrives on its own, so the test waits for its author text
        // before tapping it.
        waitUntil(() -> !text(root, R.id.girlauthor).isEmpty());
        click(root.findViewById(R.id.girlbook));
        String girlPick = started(screen, BookDetailActivity.class).getStringExtra("bookinfo");
        assertEquals(text(root, R.id.girlauthor), new Gson().fromJson(girlPick, NetBook.class).getAuthor());

        // Counted before the tap, so the wait below sees exactly one new request.
        long switches = requests("/app/randomrecommend/recommend");
        click(root.findViewById(R.id.justlook_switchbtn));
        waitUntil(() -> requests("/app/randomrecommend/recommend") == switches + 1
                && grid.getAdapter().getItemCount() == 6);

        String name = text(row(grid, 0), R.id.tv_title);
        click(row(grid, 0).findViewById(R.id.iv_bookcover));
        NetBook pick = new Gson().fromJson(started(screen, BookDetailActivity.class).getStringExtra("bookinfo"), NetBook.class);
        assertEquals(name, pick.getName());
        // The grid tap is reported to the server under "recommendclick:" with the book's id, and
        // the map is read under the state's lock.
        waitUntil(() -> {
            synchronized (server.state()) {
                return server.state().clicks.containsKey("recommendclick:" + pick.getBookid());
            }
        });
    }

    @Test
    public void featuredBooksShowAfterAPauseBeforeTheyAnswer() {
        JustLookActivity screen;
        synchronized (server.state()) {  // the server answers once the screen has paused and resumed
            // setup, pause and resume all run while the lock is held, so the server cannot answer
            // before the screen has resumed.
            screen = Robolectric.buildActivity(JustLookActivity.class).setup().pause().resume().get();
        }
        waitUntil(() -> !text(screen.getWindow().getDecorView(), R.id.girlauthor).isEmpty());
    }
}
