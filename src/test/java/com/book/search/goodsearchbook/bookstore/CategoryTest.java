/*
 * Checks the category screens against the stub catalogue. loadedCategories() reaches the category
 * list through the bookstore header and waits for its rows. The sub-category test follows a tap
 * into a book list and compares the loaded names with those namesIn() derives from the catalogue,
 * then reads the server's request log to see which pages were asked for. The last test opens book
 * lists directly on a short window to exercise scroll-to-top, pull-to-refresh and the empty view.
 * It counts first-page requests before each action, so every wait checks for exactly one new
 * request.
 */
package com.book.search.goodsearchbook.bookstore;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.bookstore.category.CategoryActivity;
import com.book.search.goodsearchbook.bookstore.category.CategoryListActivity;
import com.book.search.goodsearchbook.data.netbean.NetBook;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CategoryTest extends BookstoreTestBase {

    /**
     * Opens the categories screen through the header's entrance and waits until the server's
     * answer has filled at least one row.
     */
    private static CategoryActivity loadedCategories(BookstoreFragment f) throws Exception {
        click(row(f.recyclerview, 0).findViewById(R.id.tv_entrance_category));
        CategoryActivity screen = open(CategoryActivity.class, started(f.getActivity(), CategoryActivity.class));
        RecyclerView rows = screen.findViewById(R.id.category_recyclerview);
        waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        return screen;
    }

    /**
     * Assumes a BaseQuickAdapter holding NetBook items.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object book : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            names.add(((NetBook) book).getName());
        }
        return names;
    }

    /**
     * Lists catalogue books whose categoryid matches, in catalogue order. Callers use the result
     * only for its size and for containsAll, so the order the screen uses doesn't matter.
     */
    private List<String> namesIn(int categoryId) {
        List<String> names = new ArrayList<>();
        for (Catalogue.Book b : server.state().catalogue.books) {
            if (b.categoryid == categoryId) {
                names.add(b.name);
            }
        }
        return names;
    }

    @Test
    public void subCategoryOpensItsBooks() throws Exception {
        BookstoreFragment f = bookstoreTab();
        CategoryActivity categories = loadedCategories(f);
        RecyclerView subs = row(categories.findViewById(R.id.category_recyclerview), 0).findViewById(R.id.category_sub_recyclerview);

        click(row(subs, 0));
        Intent intent = started(categories, CategoryListActivity.class);
        CategoryListActivity books = open(CategoryListActivity.class, intent);
        RecyclerView list = books.findViewById(R.id.activity_loadmore_result_recyclerview);
        assertEquals(text(row(subs, 0), R.id.category_title), text(books.getWindow().getDecorView(), R.id.activity_loadmore_result_title));
        // One book a page: the next page follows the page the server reports, and the last stops load-more.
        String cid = intent.getStringExtra("cid");
        // parseInt throws if the "cid" extra is not numeric, which would fail the test before any
        // waiting.
        List<String> expected = namesIn(Integer.parseInt(cid));
        // Each settle lays the list out and runs the looper, which brings the end of the list into
        // view and lets load-more ask for the next page; the loop ends once every book of the
        // category is shown.
        waitUntil(() -> {
            settle(books);
            return names(list).size() == expected.size();
        });
        // Extra passes give a surplus load-more request the chance to happen, so the count check
        // below shows loading really stopped.
        for (int i = 0; i < 5; i++) {
            settle(books);
        }
        assertEquals(true, names(list).containsAll(expected));
        assertEquals(expected.size(), list.getAdapter().getItemCount());
        String asked = "GET /app/searchbook/categorybooks/categoryid/" + cid + "/page/";
        List<String> pages = new ArrayList<>(server.requestLog());
        // Keeps only this category's page requests, leaving out every other request the screens
        // made.
        pages.removeIf(r -> !r.startsWith(asked));
        // Only the last two matching requests are compared. Page 0 followed by page 2, not page 1,
        // shows that the second request's page number came from the server's reply.
        assertEquals(Arrays.asList(asked + 0, asked + 2), pages.subList(pages.size() - 2, pages.size()));
    }

    /** One row per parent (its picture: boys 1, girls 2) holding that parent's sub-categories; parents are no sub-category. */
    @Test
    public void subCategoriesAreGroupedUnderTheirParent() throws Exception {
        CategoryActivity categories = loadedCategories(bookstoreTab());
        RecyclerView rows = categories.findViewById(R.id.category_recyclerview);

        // One row for each parent id, 1 and 2.
        assertEquals(2, rows.getAdapter().getItemCount());
        int[] pictures = {R.drawable.c_boy, R.drawable.c_girl};
        for (int pid = 1; pid <= 2; pid++) {
            View row = row(rows, pid - 1);
            ImageView picture = row.findViewById(R.id.category_parent_iv);
            // getCreatedFromResId() gives the drawable resource that was set, so a wrong picture
            // shows up even when both images have the same size.
            assertEquals(pictures[pid - 1], shadowOf(picture.getDrawable()).getCreatedFromResId());
            List<String> expected = new ArrayList<>();
            for (Catalogue.Category c : server.state().catalogue.categories) {
                // Expected names keep catalogue order, and the screen must show them in that same
                // order.
                if (c.pid == pid) {
                    expected.add(c.name);
                }
            }
            RecyclerView subs = row.findViewById(R.id.category_sub_recyclerview);
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < subs.getAdapter().getItemCount(); i++) {
                shown.add(text(row(subs, i), R.id.category_title));
            }
            assertEquals(expected, shown);
        }
    }

    /**
     * Counts only page-0 requests for the category, meaning first loads, refreshes and retries.
     */
    private static long pageRequests(String cid) {
        return requests("/app/searchbook/categorybooks/categoryid/" + cid + "/page/0");
    }

    /** On a short screen: the top button scrolls back up, a pull reloads the first page in place, an empty category shows the empty view, whose tap asks again. */
    @Test
    @Config(qualifiers = "w320dp-h200dp")
    public void categoryListRefreshesScrollsUpAndShowsEmpty() throws Exception {
        // Built directly rather than through a tap, so this test does not depend on the category
        // screen; books with categoryid 11 are the expected content.
        Intent intent = new Intent(app, CategoryListActivity.class).putExtra("cid", "11").putExtra("cname", "玄幻奇幻");
        CategoryListActivity screen = open(CategoryListActivity.class, intent);
        RecyclerView list = screen.findViewById(R.id.activity_loadmore_result_recyclerview);
        waitUntil(() -> {
            settle(screen);
            return names(list).size() == namesIn(11).size();
        });
        // settle(screen) lays the screen out tall: back to the short window's own size.
        screen.getWindow().getDecorView().requestLayout();
        settle();
        // On the 200dp-high window the list is taller than the screen, so a 1000-pixel scroll
        // leaves a positive offset.
        list.scrollBy(0, 1000);
        assertTrue(list.computeVerticalScrollOffset() > 0);
        click(screen.findViewById(R.id.activity_load_more_to_top));
        // Gives the smooth scroll two seconds of looper time to reach the top.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, list.computeVerticalScrollOffset());

        long asked = pageRequests("11");
        // The private mListener field is read by reflection so the refresh fires without a swipe
        // gesture; it relies on that field name in the support library.
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(screen.findViewById(R.id.activity_load_more_layout_swipeLayout))).onRefresh();
        // Waits for exactly one more page-0 request, which is the refresh itself.
        waitUntil(() -> pageRequests("11") == asked + 1);
        settle();
        // With one book per page, a single book after the refresh shows that the first page
        // replaced the list instead of being added to it.
        assertEquals(1, names(list).size());

        // Category 1 is expected to have no books, so the screen shows its empty view.
        CategoryListActivity empty = open(CategoryListActivity.class, new Intent(app, CategoryListActivity.class).putExtra("cid", "1"));
        View emptyView = empty.findViewById(R.id.emptyView);
        waitUntil(() -> emptyView.getVisibility() == View.VISIBLE);
        // Counted only after the empty view is visible, so the tap below is the one extra request.
        long emptyAsked = pageRequests("1");
        click(emptyView);
        waitUntil(() -> pageRequests("1") == emptyAsked + 1);
    }
}
