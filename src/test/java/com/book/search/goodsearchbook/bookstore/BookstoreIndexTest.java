/*
 * Checks the bookstore tab's index screen against the stub server's catalogue. Each test opens the
 * tab through bookstoreTab() and waits until the adapter holds one row per topic plus two more. It
 * then compares the banner, the section rows and the screens that taps start with the catalogue's
 * bookstore data. Expected values are read from server.state() instead of being written out, so
 * the checks follow whatever the catalogue holds. The failed-load test first points the app at an
 * unreachable address and only later back at the server, so those two steps must stay in that
 * order.
 */
package com.book.search.goodsearchbook.bookstore;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.bookstore.huodong.HuodongActivity;
import com.book.search.goodsearchbook.bookstore.topic.ViewAllActivity;
import com.book.search.goodsearchbook.data.netbean.NetBook;
import com.book.search.goodsearchbook.data.netbean.NetDiscover;
import com.book.search.goodsearchbook.detail.BookDetailActivity;
import com.google.gson.Gson;

import org.junit.Test;

import stubserver.Catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BookstoreIndexTest extends BookstoreTestBase {

    /**
     * The catalogue's bookstore data. loaded() sets it, and a test that skips loaded() has to
     * assign it itself before reading it.
     */
    private Catalogue.Bookstore store;

    /** The bookstore tab, its index loaded: header, one row per section, footer. */
    private BookstoreFragment loaded() throws Exception {
        store = server.state().catalogue.bookstore;
        BookstoreFragment f = bookstoreTab();
        // Waits for the full count rather than a non-zero one, so every section is bound before
        // rows are read; four topics, for example, give six rows: header at 0, topics at 1 to 4,
        // footer at 5.
        waitUntil(() -> f.recyclerview.getAdapter().getItemCount() == store.topics.size() + 2);
        return f;
    }

    @Test
    public void indexFillsBannerAndSections() throws Exception {
        BookstoreFragment f = loaded();

        assertEquals(store.carousels.size(), f.banner.getItemCount());
        // Topic i sits in row i + 1 because the header takes row 0. The first section is a grid
        // read through tv_name, while row 3 is a card read through tv_topic_name.
        assertEquals(store.topics.get(0).name, text(row(f.recyclerview, 1), R.id.tv_name));
        assertEquals(store.topics.get(2).name, text(row(f.recyclerview, 3), R.id.tv_topic_name));
        assertEquals(View.GONE, f.emptyView.getVisibility());
    }

    @Test
    public void failedLoadShowsTheEmptyImageWhichReloads() throws Exception {
        store = server.state().catalogue.bookstore;
        // Loopback port 1 refuses connections, so the load fails and the empty image shows.
        // commit() stores the base url synchronously, before the tab is built.
        app.getSharedPreferences("goodsearchbookconf", 0).edit().putString("baseurl", "http://127.0.0.1:1/").commit();
        BookstoreFragment f = bookstoreTab();
        waitUntil(() -> f.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, f.recyclerview.getVisibility());

        // Restores the stub server's base url before the tap, so the reload that the empty image
        // starts reaches the server.
        pointAppAtServer();
        click(f.emptyView);
        waitUntil(() -> f.recyclerview.getVisibility() == View.VISIBLE);
        assertEquals(store.topics.size() + 2, f.recyclerview.getAdapter().getItemCount());
    }

    @Test
    public void bannerOpensTheBookOrTheEventPage() throws Exception {
        BookstoreFragment f = loaded();

        // Banner page 0 is expected to open book details with the carousel's "data" value as the
        // book id; page 1 is expected to open the event page instead.
        click(f.banner.getViews().get(0));
        assertEquals(store.carousels.get(0).get("data"),
                started(f.getActivity(), BookDetailActivity.class).getStringExtra("bookid"));

        // Turns to page 1 first, so the click goes to the page being shown.
        f.banner.setCurrentItem(1);
        click(f.banner.getViews().get(1));
        Intent event = started(f.getActivity(), HuodongActivity.class);
        HuodongActivity page = open(HuodongActivity.class, event);
        assertEquals(store.carousels.get(1).get("title"), text(page.getWindow().getDecorView(), R.id.tv_title));
        // The event page loads the server's base url followed by the carousel's "data" value, read
        // back as the shadow WebView's last loaded url.
        assertEquals(server.baseUrl() + store.carousels.get(1).get("data"),
                shadowOf((WebView) page.findViewById(R.id.huodong_webview)).getLastLoadedUrl());
        click(page.findViewById(R.id.iv_back));
        assertTrue(page.isFinishing());
    }

    @Test
    public void sectionBookOpensItsDetailsAndViewAllListsTheSection() throws Exception {
        BookstoreFragment f = loaded();
        // Row 1 is the first section, which holds its books in a nested RecyclerView.
        RecyclerView grid = row(f.recyclerview, 1).findViewById(R.id.recyclerView);
        String firstName = text(row(grid, 0), R.id.tv_title);

        click(row(grid, 0).findViewById(R.id.iv_bookcover));
        String bookinfo = started(f.getActivity(), BookDetailActivity.class).getStringExtra("bookinfo");
        assertEquals(firstName, new Gson().fromJson(bookinfo, NetBook.class).getName());

        click(row(f.recyclerview, 1).findViewById(R.id.tv_viewAll));
        ViewAllActivity all = open(ViewAllActivity.class, started(f.getActivity(), ViewAllActivity.class));
        assertEquals(store.topics.get(0).name, text(all.getWindow().getDecorView(), R.id.result_seemore_title));
        RecyclerView list = all.findViewById(R.id.result_seemore_recyclerview);
        // The see-more list holds one item more than the catalogue has books.
        assertEquals(server.state().catalogue.books.size() + 1, list.getAdapter().getItemCount());

        // A tap on the whole card row opens ViewAllActivity with the section passed as JSON under
        // "results".
        click(row(f.recyclerview, 3));
        String card = started(f.getActivity(), ViewAllActivity.class).getStringExtra("results");
        assertEquals(store.topics.get(2).name, new Gson().fromJson(card, NetDiscover.ResultBean.class).getName());
    }

    /** Sections: 0 a grid of at most six books, 1 a list under the header, then cards and lists by turn. */
    @Test
    public void sectionLayoutFollowsPosition() throws Exception {
        BookstoreFragment f = loaded();

        RecyclerView grid = row(f.recyclerview, 1).findViewById(R.id.recyclerView);
        // The catalogue has more books than this, and the grid stops at six.
        assertEquals(6, grid.getAdapter().getItemCount());
        View firstList = row(f.recyclerview, 2);
        assertEquals(View.VISIBLE, firstList.findViewById(R.id.topic_item_v_headerview).getVisibility());
        // Only a card row has tv_topic_brief, so a non-null lookup marks row 3 as a card.
        assertTrue(row(f.recyclerview, 3).findViewById(R.id.tv_topic_brief) != null);
        View secondList = row(f.recyclerview, 4);
        assertEquals(View.GONE, secondList.findViewById(R.id.topic_item_v_headerview).getVisibility());
        RecyclerView books = secondList.findViewById(R.id.recyclerView);
        // The second list shows only the books with finish == 1, so its item count equals that
        // filtered count.
        assertEquals(server.state().catalogue.books.stream().filter(b -> b.finish == 1).count(), books.getAdapter().getItemCount());
    }
}
