package com.book.search.goodsearchbook.bookstore;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.bookstore.channel.ChannelBookListActivity;
import com.book.search.goodsearchbook.bookstore.rank.RankActivity;
import com.book.search.goodsearchbook.bookstore.tag.TagBookListActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.gujun.android.taggroup.TagGroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class BookListsTest extends BookstoreTestBase {

    /** The list of a screen hosting one welreza list fragment, once its first answer is shown. */
    private static RecyclerView loadedList(Activity screen) throws Exception {
        waitUntil(() -> {
            settle(screen);
            View content = screen.findViewById(R.id.contentView);
            return content != null && content.getVisibility() == View.VISIBLE;
        });
        return screen.findViewById(R.id.recyclerView);
    }

    @Test
    public void eachEntranceOpensItsOwnChannel() throws Exception {
        BookstoreFramgnet f = bookstoreTab();
        View header = row(f.recyclerview, 0);
        int[] entrances = {R.id.tv_entrance_boy, R.id.tv_entrance_girl, R.id.tv_entrance_finish};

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
        BookstoreFramgnet f = bookstoreTab();
        click(row(f.recyclerview, 0).findViewById(R.id.tv_entrance_rank));
        RankActivity rank = open(RankActivity.class, started(f.getActivity(), RankActivity.class));
        assertEquals(ContextCompat.getColor(app, R.color.colorAccent), ((TextView) rank.findViewById(R.id.tv_boy)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(app, R.color.tc_black), ((TextView) rank.findViewById(R.id.tv_girl)).getCurrentTextColor());

        checkRanks(rank, 0, "boy");
        click(rank.findViewById(R.id.tv_girl));
        checkRanks(rank, 1, "girl");
    }

    /** Each of the page's four tabs asks for its own rank of the page's sex, and lists the answer. */
    private void checkRanks(RankActivity rank, int page, String sex) throws Exception {
        List<Fragment> tabs = new ArrayList<>();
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
        click(((ViewGroup) row(empty, 0)).getChildAt(0));
        waitUntil(() -> requests("/app/booktags_v3/index") == before + 2);

        app.getSharedPreferences("goodsearchbookconf", 0).edit().putString("baseurl", "http://127.0.0.1:1/").commit();
        Activity failed = open(TagBookListActivity.class, new Intent(app, TagBookListActivity.class).putExtra("tag", "古言"));
        TextView error = failed.findViewById(R.id.errorView);
        waitUntil(() -> {
            settle(failed);
            return error.getVisibility() == View.VISIBLE;
        });
        assertEquals(app.getString(R.string.tip_error), error.getText().toString());
    }
}
