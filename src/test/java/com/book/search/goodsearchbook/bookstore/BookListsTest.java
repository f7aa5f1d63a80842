/*
 * Runs the bookstore's list screens against the HTTP server: channel entrances, rank pages, tag
 * lists reached from a book's tag, and how lists end, come back empty, fail, page and refresh.
 * Screens open from the intents the taps recorded, loadedList waits for their first answer, and
 * column reads a field of each shown row. Failures come from pointing the stored base URL at a
 * dead port or at a local socket that sends only headers. Timing races are set up by holding the
 * server state's lock, which keeps its answers waiting.
 */
package com.book.search.goodsearchbook.bookstore;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.bookstore.channel.ChannelBookListActivity;
import com.book.search.goodsearchbook.bookstore.rank.RankActivity;
import com.book.search.goodsearchbook.bookstore.tag.TagBookListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

import me.gujun.android.taggroup.TagGroup;
import stubserver.Catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BookListsTest extends BookstoreTestBase {

    /** The list of a screen hosting one welreza list fragment, once its first answer is shown. */
    private static RecyclerView loadedList(Activity screen) throws Exception {
        // Settles the screen on each turn so queued answers reach the views, and stops once
        // contentView exists and is visible.
        waitUntil(() -> {
            settle(screen);
            View content = screen.findViewById(R.id.contentView);
            return content != null && content.getVisibility() == View.VISIBLE;
        });
        return screen.findViewById(R.id.recyclerView);
    }

    @Test
    public void eachEntranceOpensItsOwnChannel() throws Exception {
        BookstoreFragment f = bookstoreTab();
        View header = row(f.recyclerview, 0);
        int[] entrances = {R.id.tv_entrance_boy, R.id.tv_entrance_girl, R.id.tv_entrance_finish};

        // The entrances are boy, girl and finish in that order, and each passes its index as the
        // int extra type.
        for (int i = 0; i < entrances.length; i++) {
            click(header.findViewById(entrances[i]));
            Intent intent = started(f.getActivity(), ChannelBookListActivity.class);
            assertEquals(i, intent.getIntExtra("type", -1));
            ChannelBookListActivity channel = open(ChannelBookListActivity.class, intent);
            RecyclerView list = loadedList(channel);
            assertEquals("", ((TextView) channel.findViewById(R.id.tv_title)).getText().toString());
            assertEquals("", channel.getSupportFragmentManager().getFragments().get(0).getArguments().getString("type"));
            assertFalse(column(list, "bookid").isEmpty());
        }
    }

    @Test
    public void rankPagesListTheirSexInFourRanks() throws Exception {
        BookstoreFragment f = bookstoreTab();
        click(row(f.recyclerview, 0).findViewById(R.id.tv_entrance_rank));
        RankActivity rank = open(RankActivity.class, started(f.getActivity(), RankActivity.class));
        // The boy page is shown first, marked by the accent colour on its label; the girl label
        // stays black until tapped.
        assertEquals(ContextCompat.getColor(app, R.color.colorAccent), ((TextView) rank.findViewById(R.id.tv_boy)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(app, R.color.tc_black), ((TextView) rank.findViewById(R.id.tv_girl)).getCurrentTextColor());

        checkRanks(rank, 0, "boy");
        click(rank.findViewById(R.id.tv_girl));
        checkRanks(rank, 1, "girl");
    }

    /** Each of the page's four tabs asks for its own rank of the page's sex, and lists the answer. */
    private void checkRanks(RankActivity rank, int page, String sex) throws Exception {
        List<Fragment> tabs = new ArrayList<>();
        // Tabs load at different times, so the list is rebuilt on each turn. The wait ends when
        // all four child fragments of the page show rows.
        waitUntil(() -> {
            settle(rank);
            tabs.clear();
            for (Fragment tab : rank.getSupportFragmentManager().getFragments().get(page).getChildFragmentManager().getFragments()) {
                RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
                if (!column(list, "bookid").isEmpty()) {
                    tabs.add(tab);
                }
            }
            return tabs.size() == 4;
        });
        Set<String> ranks = new HashSet<>();
        for (Fragment tab : tabs) {
            assertEquals(sex, tab.getArguments().getString("type"));
            ranks.add(tab.getArguments().getString("rank"));
        }
        assertEquals(new HashSet<>(Arrays.asList("hot", "new", "sell", "finish")), ranks);
    }

    @Test
    public void aBooksTagOpensTheBooksWithThatTag() throws Exception {
        // Type 1 opens the girl channel directly. The first tag of its first book becomes the tag
        // screen's title.
        Intent girl = new Intent(app, ChannelBookListActivity.class).putExtra("type", 1);
        Activity girls = open(ChannelBookListActivity.class, girl);
        RecyclerView channel = loadedList(girls);
        TagGroup tags = row(channel, 0).findViewById(R.id.tagGroup);
        String tag = ((TextView) tags.getChildAt(0)).getText().toString();

        click(tags.getChildAt(0));
        Activity tagScreen = open(TagBookListActivity.class, started(girls, TagBookListActivity.class));
        RecyclerView list = loadedList(tagScreen);
        assertEquals(tag, ((TextView) tagScreen.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(column(list, "bookid").isEmpty());
    }

    /** A first page under 20 books ends the list; an empty answer shows the empty view, which reloads; a failed one the error. */
    @Test
    public void listsEndEmptyOrFailAsTheAnswerSays() throws Exception {
        // The count is taken before the open so that exactly one request can be checked: a short
        // first page asks for no more. An item count equal to the number of book rows means no
        // load-more row follows them.
        long channelBefore = requests("/app/bookrank_v3/channel");
        Activity finished = open(ChannelBookListActivity.class, new Intent(app, ChannelBookListActivity.class));
        RecyclerView channel = loadedList(finished);
        settle(finished);
        assertEquals(column(channel, "bookid").size(), channel.getAdapter().getItemCount());
        assertEquals(channelBefore + 1, requests("/app/bookrank_v3/channel"));

        long before = requests("/app/booktags_v3/index");
        Activity none = open(TagBookListActivity.class, new Intent(app, TagBookListActivity.class).putExtra("tag", "没有这个标签"));
        RecyclerView empty = loadedList(none);
        assertEquals(0, column(empty, "bookid").size());
        // Row 0 of an empty list is the empty view, and a tap on it reloads, so the tag path is
        // asked twice in all.
        click(((ViewGroup) row(empty, 0)).getChildAt(0));
        waitUntil(() -> requests("/app/booktags_v3/index") == before + 2);

        // commit stores the base URL before the next screen opens. With the URL at port 1, the
        // request fails and the error view shows tip_error.
        app.getSharedPreferences("goodsearchbookconf", 0).edit().putString("baseurl", "http://127.0.0.1:1/").commit();
        Activity failed = open(TagBookListActivity.class, new Intent(app, TagBookListActivity.class).putExtra("tag", "古言"));
        TextView error = failed.findViewById(R.id.errorView);
        waitUntil(() -> {
            settle(failed);
            return error.getVisibility() == View.VISIBLE;
        });
        assertEquals(app.getString(R.string.tip_error), error.getText().toString());

        // An answer cut off after its headers, as a kept-alive connection the server closed gives: asked once more, then the error.
        AtomicInteger asked = new AtomicInteger();
        // Port 0 takes any free port, bound to loopback. Closing the socket at the end of the try
        // makes accept throw, and the answering thread then returns.
        try (ServerSocket cut = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))) {
            Thread answers = new Thread(() -> cutAnswers(cut, asked));
            answers.setDaemon(true);
            answers.start();
            app.getSharedPreferences("goodsearchbookconf", 0).edit().putString("baseurl", "http://127.0.0.1:" + cut.getLocalPort() + "/").commit();
            Activity cutShort = open(TagBookListActivity.class, new Intent(app, TagBookListActivity.class).putExtra("tag", "古言"));
            View cutError = cutShort.findViewById(R.id.errorView);
            waitUntil(() -> {
                settle(cutShort);
                return cutError.getVisibility() == View.VISIBLE;
            });
            // Two requests: the first one and one retry after the cut answer, then the error view.
            assertEquals(2, asked.get());
        }
    }

    /** Answers each request with the headers of a chunked 200, then closes the connection. */
    private static void cutAnswers(ServerSocket server, AtomicInteger asked) {
        while (true) {
            try (Socket s = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
                long length = 0;
                // Reads header lines up to the blank one that ends them, keeping Content-Length (0
                // when there is no body). 15 is the length of the prefix content-length:.
                for (String line = in.readLine(); !line.isEmpty(); line = in.readLine()) {
                    if (line.toLowerCase().startsWith("content-length:")) {
                        length = Long.parseLong(line.substring(15).trim());
                    }
                }
                // ISO-8859-1 maps each byte to one char, so skipping length chars consumes the
                // whole body before the reply.
                in.skip(length);
                // A chunked 200 with no chunk at all: closing the socket right after leaves the
                // client a body cut short. The count rises only once the headers are written.
                s.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                asked.incrementAndGet();
            } catch (IOException e) {
                return;
            }
        }
    }

    private static final String TAGS = "/app/booktags_v3/index";

    /** n books carrying only the tag, in the order of its list, on the server until removed. */
    private static List<Catalogue.Book> tagged(String tag, int n) {
        Catalogue.Book model = server.state().catalogue.books.get(0);
        List<Catalogue.Book> books = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            Catalogue.Book b = new Catalogue.Book();
            // readnum n - i falls as i rises (45 for book 0 and 1 for book 44 when n is 45), which
            // gives the order the list shows.
            b.bookid = String.valueOf(90000 + i);
            b.name = tag + i;
            b.author = model.author;
            b.brief = model.brief;
            b.cover = model.cover;
            b.categoryid = model.categoryid;
            b.sourceid = model.sourceid;
            b.tags = tag;
            b.readnum = n - i;
            books.add(b);
        }
        // Server threads read the catalogue, so the books are added under its state's lock.
        synchronized (server.state()) {
            server.state().catalogue.books.addAll(books);
        }
        return books;
    }

    /** Waits, running nothing on the main looper, until the server has had this many list requests and their answers wait there. */
    private static void answersWaiting(long count) {
        // The deadline is ten seconds, checked every 20 ms. The loop also waits while any thread
        // has a frame from a class ending in RequestOnSubscribe, counting that as a request still
        // in progress. The main looper is never run, so the answer stays queued there.
        long end = System.currentTimeMillis() + 10000;
        while (requests(TAGS) < count || Thread.getAllStackTraces().values().stream()
                .anyMatch(stack -> Arrays.stream(stack).anyMatch(f -> f.getClassName().endsWith("RequestOnSubscribe")))) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            LockSupport.parkNanos(20_000_000);
        }
    }

    /** A failed next page is asked again on the footer's tap; a pull while a next page is on its way keeps the first page. */
    @Test
    public void nextPagesSurviveAFailureAndAPull() throws Exception {
        // 45 books make pages of 20, 20 and 5.
        List<Catalogue.Book> books = tagged("连载", 45);
        try {
            Activity screen = open(TagBookListActivity.class, new Intent(app, TagBookListActivity.class).putExtra("tag", "连载"));
            RecyclerView list = screen.findViewById(R.id.recyclerView);
            waitUntil(() -> column(list, "bookid").size() == 20);
            // Page 2 fails; a tap on the footer asks for page 2 again.
            server.failing.put(TAGS, 0);
            footer(list);
            // The failure's toast shows that page 2 was asked for and refused. Only then is the
            // failure cleared, so the footer's retry succeeds.
            waitUntil(() -> toast() != null);
            server.failing.clear();
            click(footer(list));
            footer(list);
            waitUntil(() -> column(list, "bookid").size() > 20);
            // Row 20 is book 20, so page 2 follows page 1 with no gap and no repeat.
            assertEquals(books.get(20).bookid, column(list, "bookid").get(20));

            // Page 3 answered but not yet shown when the user pulls: the list keeps to the new first page.
            long asked = requests(TAGS);
            footer(list);
            // Running the looper sends page 3's request, and answersWaiting then leaves its answer
            // queued on the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            answersWaiting(asked + 1);
            // The shown data list is kept by reference, so the wait below ends when a new list
            // replaces it.
            List<?> shown = ((BaseQuickAdapter) list.getAdapter()).getData();
            // The lock holds back the pull's own answer. Meanwhile idling delivers page 3's queued
            // answer, and row 0 must still be book 0.
            synchronized (server.state()) {
                ((SwipeRefreshLayout.OnRefreshListener) ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0)).onRefresh();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(books.get(0).bookid, column(list, "bookid").get(0));
                list.scrollToPosition(0);
            }
            waitUntil(() -> ((BaseQuickAdapter) list.getAdapter()).getData() != shown);
            // After the pull's answer, the list is the 20-book first page without page 3's five
            // books.
            assertEquals(20, column(list, "bookid").size());
        } finally {
            // The added books are removed even when an assertion fails, so later tests see the
            // catalogue as it was before.
            synchronized (server.state()) {
                server.state().catalogue.books.removeAll(books);
            }
        }
    }
}
