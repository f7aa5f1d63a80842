/*
 * Checks the free-and-vote screen against the stub server's counters. It opens the screen from the
 * bookstore header, compares both lists with the catalogue's free ids, and then watches the
 * server-side click and vote maps change. The order matters: the first vote taps while signed out
 * and must open the login screen, the second taps after signIn() and must be counted. A failing
 * response is set up last, so the success toast stays the latest one.
 */
package com.book.search.goodsearchbook.bookstore;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.activity.ActivityLogin;
import com.book.search.goodsearchbook.bookstore.freevote.FreeVoteActivity;
import com.book.search.goodsearchbook.detail.BookDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FreeVoteTest extends BookstoreTestBase {

    /**
     * Reads under the server state's lock because the server thread writes these maps, and returns
     * 0 for keys never recorded.
     */
    private int count(java.util.Map<String, Integer> counts, String key) {
        synchronized (server.state()) {
            return counts.getOrDefault(key, 0);
        }
    }

    @Test
    public void freeBooksAndVotingAfterLogin() throws Exception {
        BookstoreFragment f = bookstoreTab();
        click(row(f.recyclerview, 0).findViewById(R.id.bookstore_freelayout));
        FreeVoteActivity screen = open(FreeVoteActivity.class, started(f.getActivity(), FreeVoteActivity.class));
        RecyclerView free = screen.findViewById(R.id.freeRecyclerView);
        RecyclerView votes = screen.findViewById(R.id.voteRecyclerview);
        waitUntil(() -> votes.getAdapter().getItemCount() > 0);
        Catalogue catalogue = server.state().catalogue;
        assertEquals(catalogue.free.bookids.size(), free.getAdapter().getItemCount());
        // The vote list holds every catalogue book that is not on the free list.
        assertEquals(catalogue.books.size() - catalogue.free.bookids.size(), votes.getAdapter().getItemCount());
        assertEquals("每本书可投3票", text(screen.getWindow().getDecorView(), R.id.votetimes));
        assertTrue(text(screen.getWindow().getDecorView(), R.id.votetip).contains(catalogue.book(catalogue.free.bookids.get(0)).name));

        String freeId = catalogue.free.bookids.get(0);
        int reads = count(server.state().clicks, "voteread:" + freeId);
        click(row(free, 0).findViewById(R.id.iv_bookcover));
        started(screen, BookDetailActivity.class);
        // A tap on a free book reports a "voteread:" click for that book to the server.
        waitUntil(() -> count(server.state().clicks, "voteread:" + freeId) == reads + 1);

        View firstVote = row(votes, 0);
        String voteId = catalogue.books.get(0).bookid;
        int before = count(server.state().votes, voteId);
        // While signed out, a vote tap starts ActivityLogin instead of voting.
        click(firstVote.findViewById(R.id.btnvotes));
        started(screen, ActivityLogin.class);

        signIn();
        click(firstVote.findViewById(R.id.btnvotes));
        // The toast reports the remaining votes, two of the three allowed per book.
        waitUntil(() -> "投票成功，还可投2票".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, count(server.state().votes, voteId));

        // A vote answered with an error status (no body) leaves the screen as it was.
        server.failing.put("/app/bookvote/vote/bid/" + voteId, 500);
        click(firstVote.findViewById(R.id.btnvotes));
        // Once the pending calls are answered, the latest toast text must still be the earlier
        // success message.
        answerCallsInFlight();
        assertEquals("投票成功，还可投2票", ShadowToast.getTextOfLatestToast());
    }
}
