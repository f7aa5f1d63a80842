/*
 * Tests SearchActivity and SearchResultActivity against the server. Hot words and a typed keyword
 * each start the result screen with the key in the keys extra. Search history is kept in
 * AppPreferences and shown as tags. Result pages load more, refresh, scroll to the top, open a
 * book, and recover from failed requests. search() clears the stored words before building the
 * activity, and the helpers read the history back as a comma-joined string and result ids as a
 * set.
 */
package com.book.search.goodsearchbook.search;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.data.netbean.NetBook;
import com.book.search.goodsearchbook.detail.BookDetailActivity;
import com.book.search.goodsearchbook.detail.DetailTestBase;
import com.book.search.goodsearchbook.utils.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import co.lujun.androidtagview.TagContainerLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search (hot words, keyword, history) and its result pages. */
public class SearchTest extends DetailTestBase {

    private SearchActivity search() {
        // Stored words are cleared before the activity is built, so each test starts from an empty
        // history.
        AppPreferences.getInstance(app).clearSearchWords();
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    private static void searchFor(SearchActivity a, String key) {
        ((EditText) a.findViewById(R.id.et_input)).setText(key);
        click(a.findViewById(R.id.iv_search));
    }

    private static String history(SearchActivity a) {
        TagContainerLayout tags = a.findViewById(R.id.tagContainer);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < tags.getChildCount(); i++) {
            // Tags are joined with commas and no leading comma, so an empty container gives "".
            s.append(i == 0 ? "" : ",").append(tags.getTagText(i));
        }
        return s.toString();
    }

    private static Set<String> bookids(SearchResultActivity a) {
        Set<String> ids = new HashSet<>();
        for (Object book : a.adapter.getData()) {
            // The adapter's items are cast to NetBook. Collecting them in a set means a size of 7
            // proves seven distinct books, not repeats.
            ids.add(((NetBook) book).getBookid());
        }
        return ids;
    }

    @Test
    public void hotWordsAndKeywordOpenResults() throws Exception {
        SearchActivity a = search();
        RecyclerView hot = a.findViewById(R.id.recyclerView_hotwords);
        waitUntil(() -> hot.getAdapter().getItemCount() == 6);
        // Hot word rows are numbered from 1, so row 0 shows index 1.
        assertEquals("1", text(row(hot, 0), R.id.item_search_hot_words_index));
        assertEquals("剑客", text(row(hot, 0), R.id.item_search_hot_words_name));

        click(row(hot, 1));
        assertEquals("星海", shadowOf(a).getNextStartedActivity().getStringExtra("keys"));

        searchFor(a, "江南");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("江南", next.getStringExtra("keys"));
        assertEquals("江南", history(a));

        // Hot words answered with an error status: the grid stays empty.
        String words = "/app/searchbook/hotsearchwords/appid/" + app.getPackageName();
        server.failing.put(words, 500);
        long asked = requests(words);
        // A fresh activity is built after the path is set to fail. An error status must leave its
        // hot word grid empty.
        RecyclerView none = search().findViewById(R.id.recyclerView_hotwords);
        waitUntil(() -> requests(words) > asked);
        answerCallsInFlight();
        assertEquals(0, none.getAdapter().getItemCount());
    }

    @Test
    public void historyIsNewestFirstWithoutRepeatsAndKeepsFifteen() {
        SearchActivity a = search();
        // An empty key shows a toast and adds nothing to the history.
        searchFor(a, "");
        assertEquals("搜索不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("", history(a));

        // After 17 searches the 15 newest remain, w17 down to w3. Searching w10 again moves it to
        // the front instead of adding a copy. That gives w10, then w17 to w11, then w9 to w3, so
        // there are still 15 words and w3 is last.
        for (int i = 1; i <= 17; i++) {
            searchFor(a, "w" + i);
        }
        searchFor(a, "w10");
        String[] words = history(a).split(",");
        assertEquals(15, words.length);
        assertEquals(Arrays.asList("w10", "w17", "w16"), Arrays.asList(words).subList(0, 3));
        assertEquals(1, Collections.frequency(Arrays.asList(words), "w10"));
        assertEquals("w3", words[14]);

        // A history tag searches again without moving in the history; its cross removes it.
        shadowOf(a).clearNextStartedActivities();
        TagContainerLayout tags = a.findViewById(R.id.tagContainer);
        // Child 2 is w16. Tapping it searches again, yet w10 stays first, showing the tag did not
        // move.
        click(tags.getChildAt(2));
        assertEquals("w16", shadowOf(a).getNextStartedActivity().getStringExtra("keys"));
        assertEquals("w10", history(a).split(",")[0]);
        View first = tags.getChildAt(0);
        // A touch 2px from the right edge lands on the tag's cross. It removes w10 without
        // starting a search, leaving 14 stored words with w17 first.
        touch(first, first.getWidth() - 2, first.getHeight() / 2f);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("w17", history(a).split(",")[0]);
        assertEquals(14, AppPreferences.getInstance(app).getSearchWords().size());

        // The clear button empties both the tag view and the stored words.
        click(a.findViewById(R.id.iv_clear));
        assertEquals("", history(a));
        assertTrue(AppPreferences.getInstance(app).getSearchWords().isEmpty());
    }

    @Test
    public void resultPagesLoadMoreAndOpenABook() throws Exception {
        // The key 的 matches seven books on the server, split over two pages.
        Intent intent = new Intent(app, SearchResultActivity.class).putExtra("keys", "的");
        SearchResultActivity a = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        // Page 1 has five of the seven matches, page 2 the last two.
        waitUntil(() -> a.adapter.getData().size() == 5);
        assertEquals(1, a.currentPage);
        a.onLoadMoreRequested();
        waitUntil(() -> a.adapter.getData().size() == 7);
        assertEquals(2, a.currentPage);
        assertEquals(7, bookids(a).size());
        RecyclerView list = a.findViewById(R.id.activity_loadmore_result_recyclerview);
        list.scrollToPosition(6);
        // Idling the main looper applies the scroll, so the first visible item is past 0 before
        // the to-top button is tested.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        click(a.findViewById(R.id.activity_load_more_to_top));
        // The return to the top is not immediate, so two seconds of looper time pass before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        // A refresh starts over from the first page, so five items remain.
        a.onRefresh();
        waitUntil(() -> a.adapter.getData().size() == 5);

        click(row(a.findViewById(R.id.activity_loadmore_result_recyclerview), 0));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), next.getComponent().getClassName());
        // The book is passed to the details screen as JSON in the bookinfo extra.
        assertTrue(next.getStringExtra("bookinfo").contains("\"bookid\""));
    }

    @Test
    public void resultPagesGetOverFailedRequests() throws Exception {
        String page = "/app/searchbook/search/words/的/page/%d/appid/" + app.getPackageName();
        SearchResultActivity a = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent(app, SearchResultActivity.class).putExtra("keys", "的")).setup().get();
        waitUntil(() -> a.adapter.getData().size() == 5);
        // Page 2 answered with an error status; a tap on the footer asks for it again.
        server.failing.put(String.format(page, 2), 500);
        RecyclerView list = a.findViewById(R.id.activity_loadmore_result_recyclerview);
        // Reaching row 5, just past the five loaded books, asks for page 2 here. With that page
        // failing, 出错了 is shown.
        row(list, 5);
        waitUntil(() -> "出错了".equals(toast()));
        server.failing.clear();
        // With failures cleared, a tap on the footer retries page 2. Reaching the row again lets
        // the retried load complete to seven items.
        click(row(list, 5));
        row(list, 5);
        waitUntil(() -> a.adapter.getData().size() == 7);
        assertEquals(7, bookids(a).size());

        // A pull to refresh that fails stops its spinner.
        server.failing.put(String.format(page, 0), 0);
        a.swipeLayout.setRefreshing(true);
        a.onRefresh();
        waitUntil(() -> !a.swipeLayout.isRefreshing());
    }
}
