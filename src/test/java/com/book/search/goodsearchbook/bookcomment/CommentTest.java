/*
 * Tests the review, all-comments and replies screens against the stub server, which holds comments
 * in a shared list read and written under its state lock. Helpers seed comments, look one up by
 * its text, and open each screen the way a user reaches it, waiting for the swipe refresh to stop
 * so the first page is loaded. The tests cover text limits and caret handling in the inputs, the
 * login redirect on an unauthenticated submit, paging by ten with recovery from failed requests,
 * and likes on both the list and the details page.
 */
package com.book.search.goodsearchbook.bookcomment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.activity.ActivityLogin;
import com.book.search.goodsearchbook.detail.BookDetailActivity;
import com.book.search.goodsearchbook.detail.DetailTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Writing a review, all comments of a book, a comment's replies, likes. */
public class CommentTest extends DetailTestBase {

    /**
     * Returns the first server comment with exactly this text, or null if none; lookups by text
     * rely on the texts used being unique.
     */
    private static State.Comment comment(String text) {
        synchronized (server.state()) {
            for (State.Comment c : server.state().comments) {
                if (c.comment.equals(text)) {
                    return c;
                }
            }
        }
        return null;
    }

    /** n comments of the book on the server, the i-th (0 the oldest) with the text format(text, i). */
    private static void addComments(String bookid, int n, String text) {
        synchronized (server.state()) {
            for (int i = 0; i < n; i++) {
                State.Comment c = new State.Comment();
                c.id = server.state().nextCommentId();
                c.bookid = bookid;
                c.userId = 1;
                c.comment = String.format(text, i);
                // Ids come from the server's counter so they don't clash with seeded ones, and the
                // time in seconds rises with i, so i = 0 is the oldest.
                c.time = 1710000000L + i;
                server.state().comments.add(c);
            }
        }
    }

    /** The review screen, opened from the book's details page. */
    private ActivityBookComment review(String name) throws Exception {
        BookDetailActivity details = details(name);
        click(details.findViewById(R.id.other_layout));
        // The review activity is built from the intent the details page started, as a tap on that
        // area would open it.
        return Robolectric.buildActivity(ActivityBookComment.class, shadowOf(details).getNextStartedActivity()).setup().get();
    }

    private ActivityBookCommentAll all(String bookid) throws Exception {
        ActivityBookCommentAll a = Robolectric.buildActivity(ActivityBookCommentAll.class,
                new Intent(app, ActivityBookCommentAll.class).putExtra("bookid", bookid)).setup().get();
        // The first page has arrived once the refresh spinner stops.
        waitUntil(() -> !a.bookCommentAllSwiprefresh.isRefreshing());
        return a;
    }

    /** The replies screen of the n-th (0-based) comment in the all-comments list of a book. */
    private ActivityBookCommentReplay replies(String bookid, int n) throws Exception {
        ActivityBookCommentAll list = all(bookid);
        // Row 0 of the list is the book header, so comment n sits at row n + 1.
        click(row(list.bookCommentAllRecyclerview, n + 1));
        Intent next = shadowOf(list).getNextStartedActivity();
        ActivityBookCommentReplay a = Robolectric.buildActivity(ActivityBookCommentReplay.class, next).setup().get();
        waitUntil(() -> !a.bookCommentReplaySwiprefresh.isRefreshing());
        return a;
    }

    @Test
    public void reviewWithRatingIsSaved() throws Exception {
        signIn();
        ActivityBookComment a = review("铁匠之子");
        a.bookCommentRatingbar.setRating(4f);
        a.bookCommentEdt.setText("铁匠的锤子写得真好");
        // Nine characters typed, out of the 300 limit.
        assertEquals("9/300", a.bookCommentWordsTipTv.getText().toString());
        click(a.bookCommentBtnSubmit);
        waitUntil(a::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        State.Comment saved = comment("铁匠的锤子写得真好");
        assertEquals("1004", saved.bookid);
        assertEquals(4f, saved.ratingstarnum, 0f);
    }

    @Test
    public void reviewChecksTextAndLogin() throws Exception {
        ActivityBookComment a = review("铁匠之子");
        // Empty text is rejected locally with a toast, before any request.
        click(a.bookCommentBtnSubmit);
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());

        // Typing a 301st character at the end: it is taken away again.
        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 300; i++) {
            longText.append('字');
        }
        a.bookCommentEdt.setText(longText);
        a.bookCommentEdt.setSelection(300);
        a.bookCommentEdt.getText().insert(300, "多");
        assertEquals("字数超过300字", ShadowToast.getTextOfLatestToast());
        assertEquals(300, a.bookCommentEdt.getText().length());
        assertEquals("300/300", a.bookCommentWordsTipTv.getText().toString());
        // Pasting past the limit: what is over it goes, and the cursor stays after the rest.
        a.bookCommentEdt.setText(longText.substring(2));
        a.bookCommentEdt.setSelection(298);
        // Of the five inserted characters only 一二 fit, since 298 + 2 = 300.
        a.bookCommentEdt.getText().insert(298, "一二三四五");
        assertEquals(longText.substring(2) + "一二", a.bookCommentEdt.getText().toString());
        assertEquals(300, a.bookCommentEdt.getSelectionStart());
        // Text set with the cursor at the start keeps its first 300 characters.
        a.bookCommentEdt.setText(longText + "多");
        assertEquals(longText.toString(), a.bookCommentEdt.getText().toString());

        // Not signed in: the server answers 401 and the login screen opens.
        a.bookCommentEdt.setText("没登录也想评论");
        click(a.bookCommentBtnSubmit);
        // The 401 answer arrives asynchronously, so the test waits for the started activity before
        // reading it, and the comment must not be stored.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(ActivityLogin.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertNull(comment("没登录也想评论"));
    }

    @Test
    public void allCommentsShowTheBookAndItsComments() throws Exception {
        ActivityBookCommentAll a = all("1001");
        // Row 0 is the header with the book name and a count ending in 条.
        View header = row(a.bookCommentAllRecyclerview, 0);
        assertEquals("青云剑客", text(header, R.id.book_comment_header_bookname));
        assertTrue(text(header, R.id.book_comment_header_nums).matches("\\d+条"));
        assertTrue(a.adapter.getData().size() >= 8);

        // The oldest comment of 1001, written 2024-03-01 (the server sends seconds), with two replies.
        View oldest = row(a.bookCommentAllRecyclerview, a.adapter.getData().size());
        assertEquals("开篇干净利落，下山那一段写得很有画面感。", text(oldest, R.id.item_book_comment_content));
        // The server's seconds become milliseconds here and are formatted in the default time
        // zone, matching the row's text.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1709280000000L)),
                text(oldest, R.id.item_book_comment_time));
        // This field shows the comment's reply count.
        assertEquals("2", text(oldest, R.id.item_book_comment_nums));

        // Ten comments a page: the list's end asks for the next one.
        addComments("2002", 12, "第%d条");
        ActivityBookCommentAll paged = all("2002");
        // Of twelve seeded comments the first page holds ten and the second the other two, so the
        // oldest, 第0条, ends up last at index 11.
        assertEquals(10, paged.adapter.getData().size());
        paged.onLoadMoreRequested();
        waitUntil(() -> paged.adapter.getData().size() == 12);
        assertEquals("第0条", paged.adapter.getData().get(11).getComment());
    }

    @Test
    public void allCommentsPageOnAndGetOverFailedRequests() throws Exception {
        addComments("2004", 21, "楼%d");
        ActivityBookCommentAll a = all("2004");
        // Page 2 fails; a tap on the footer asks for it again, then page 3 follows.
        server.failing.put("/app/bookcomment/getallbookcomment", 500);
        // Reaching the footer asks for page 2, which fails with the 500 set above and shows the
        // error toast.
        footer(a.bookCommentAllRecyclerview);
        waitUntil(() -> "获取数据失败".equals(toast()));
        server.failing.clear();
        // With failures cleared, a tap on the footer retries page 2, and reaching the footer again
        // loads page 3.
        click(footer(a.bookCommentAllRecyclerview));
        footer(a.bookCommentAllRecyclerview);
        waitUntil(() -> a.adapter.getData().size() == 20);
        footer(a.bookCommentAllRecyclerview);
        waitUntil(() -> a.adapter.getData().size() == 21);
        // 21 comments come in pages of 10, 10 and 1, with the oldest, 楼0, last at index 20.
        assertEquals("楼0", a.adapter.getData().get(20).getComment());

        // A pull to refresh that fails stops its spinner.
        server.failing.put("/app/bookcomment/getallbookcomment", 0);
        a.bookCommentAllSwiprefresh.setRefreshing(true);
        // The listener is called directly with the spinner set by hand, since the test only checks
        // that a failed refresh turns the spinner off.
        new AllCommentsRefreshListener(a).onRefresh();
        waitUntil(() -> !a.bookCommentAllSwiprefresh.isRefreshing());
    }

    @Test
    public void repliesAreListedAndAReplyIsPosted() throws Exception {
        signIn();
        ActivityBookCommentAll list = all("2001");
        int n = list.adapter.getData().size();
        // The last row of 2001 is its oldest comment; its visit count is read before the replies
        // open so the header can be checked against it.
        int visits = comment("江南的水汽都写出来了。").visitnum;
        ActivityBookCommentReplay a = replies("2001", n - 1);
        View header = row(a.bookCommentReplayRecyclerview, 0);
        assertEquals("江南的水汽都写出来了。", text(header, R.id.item_book_comment_content));
        assertEquals(View.VISIBLE, header.findViewById(R.id.item_book_comment_visit).getVisibility());
        assertEquals("被浏览" + visits + "次", text(header, R.id.item_book_comment_visit));

        EditText input = a.bookCommentEdtReplay;
        input.setText("我也喜欢这本");
        assertEquals("6/300", a.bookCommentReplayTipwords.getText().toString());
        click(a.bookCommentBtnReplay);
        waitUntil(a::isFinishing);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        State.Comment reply = comment("我也喜欢这本");
        assertEquals(comment("江南的水汽都写出来了。").id, reply.pid);

        // Reopening the replies lists exactly the one new reply.
        ActivityBookCommentReplay again = replies("2001", n - 1);
        assertEquals(1, again.adapter.getData().size());
        assertEquals("我也喜欢这本", again.adapter.getData().get(0).getComment());
    }

    @Test
    public void replyChecksTextAndLogin() throws Exception {
        ActivityBookCommentReplay a = replies("2001", 0);
        // Not signed in: an empty submit is stopped locally, while a non-empty one opens login and
        // keeps the typed text.
        click(a.bookCommentBtnReplay);
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        a.bookCommentEdtReplay.setText("先登录");
        click(a.bookCommentBtnReplay);
        assertEquals(ActivityLogin.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("先登录", a.bookCommentEdtReplay.getText().toString());

        // Pasting past the limit: what is over it goes, and the cursor stays after the rest.
        String text = String.join("", Collections.nCopies(298, "字"));
        a.bookCommentEdtReplay.setText(text);
        a.bookCommentEdtReplay.setSelection(298);
        // Only two of the five characters fit, so the text ends with 一二 and the caret sits at 300.
        a.bookCommentEdtReplay.getText().insert(298, "一二三四五");
        assertEquals(text + "一二", a.bookCommentEdtReplay.getText().toString());
        assertEquals(300, a.bookCommentEdtReplay.getSelectionStart());
    }

    @Test
    public void likeIsCountedOnTheServer() throws Exception {
        signIn();
        ActivityBookCommentAll a = all("2001");
        int n = a.adapter.getData().size();
        // Row n is the last, oldest comment; its server record is found by the text the row shows.
        View row = row(a.bookCommentAllRecyclerview, n);
        State.Comment liked = comment(text(row, R.id.item_book_comment_content));
        int before = liked.zannum;
        click(row.findViewById(R.id.item_book_comment_btn_zan));
        // The button is disabled on the click itself, before the server answers, and a GoodView
        // popup is shown.
        assertFalse(row.findViewById(R.id.item_book_comment_btn_zan).isEnabled());
        assertTrue(shadowOf(app).getLatestPopupWindow() instanceof com.wx.goodview.GoodView);
        waitUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(String.valueOf(before + 1), text(row, R.id.item_book_comment_zannums));
        // The server's own count rose by one, not just the row's text.
        assertEquals(before + 1, liked.zannum);
        // Bound again (scrolled away and back), the row still shows the like.
        a.adapter.notifyDataSetChanged();
        assertFalse(row(a.bookCommentAllRecyclerview, n).findViewById(R.id.item_book_comment_btn_zan).isEnabled());

        // The same on the details page's comments.
        RecyclerView comments = details("春水长歌").findViewById(R.id.recyclerview_comment);
        // Resetting the toasts makes the wait below see a new success toast rather than the one
        // left over from the first like.
        ShadowToast.reset();
        click(row(comments, 0).findViewById(R.id.item_book_comment_btn_zan));
        waitUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // Rebinding checks that the liked state persists on the details page as well.
        comments.getAdapter().notifyDataSetChanged();
        assertFalse(row(comments, 0).findViewById(R.id.item_book_comment_btn_zan).isEnabled());
    }
}
