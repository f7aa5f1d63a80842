/*
 * Walks through the free area as a user would: a free-list row, the recommend tabs, a recommended
 * book and the preview screen. Each started screen is read from Robolectric's record of started
 * intents. Where a tap leads depends on the local database: with no DBBookEntry it goes to the
 * details or the preview, and once the book is stored the same tap opens ReaderActivity.
 */
package com.book.search.goodsearchbook.free;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.data.db.entry.DBChapterEntry;
import com.book.search.goodsearchbook.data.netbean.NetBook;
import com.book.search.goodsearchbook.detail.BookDetailActivity;
import com.book.search.goodsearchbook.detail.ReaderActivity;
import com.book.search.goodsearchbook.search.SearchActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** One test per thing a user does in the free area, each from the home screen (or the preview's intent) against the server. */
public class FreeTest extends FreeTestBase {

    @Test
    public void freeTabListsTheFreeBooksOpensOneAndSearches() throws Exception {
        FreeChargeFragment free = homeTab(2, FreeChargeFragment.class);
        // Two free books are expected, and row 1 holds 1004.
        waitUntil(() -> free.adapter.getData().size() == 2);
        View row = row(free.recyclerView, 1);
        assertEquals(book("1004").name, ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        click(row);
        // getNextStartedActivity removes the intent it returns, so each started screen is checked
        // once. The bookinfo extra is a NetBook as JSON.
        Intent details = shadowOf(free.getActivity()).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1004", new Gson().fromJson(details.getStringExtra("bookinfo"), NetBook.class).getBookid());
        // Started from that same intent, the details screen shows the name of the catalogue source
        // whose id the book carries.
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class, details).setup().get();
        assertEquals(server.state().catalogue.source(book("1004").sourceid).name,
                ((TextView) detail.findViewById(R.id.tv_source)).getText().toString());
        click(free.searchLayout);
        assertEquals(SearchActivity.class.getName(), nextStarted(free.getActivity()));
        // Once 1004 is shelved, the same row opens ReaderActivity instead of the details.
        shelve("1004");
        click(row);
        assertEquals(ReaderActivity.class.getName(), nextStarted(free.getActivity()));
    }

    @Test
    public void recommendTabKeepsTabsAndPagerInStepAndShowsEachSexFeed() throws Exception {
        RecommendFragment recommend = homeTab(3, RecommendFragment.class);
        // Tab child 1 is "女生". Clicking it moves the pager to page 1, and the second sub-fragment
        // then loads four books, with 2001 first.
        TextView girls = (TextView) recommend.recommendTablayout.getChildAt(1);
        assertEquals("女生", girls.getText().toString());
        click(girls);
        assertEquals(1, recommend.viewpagerRecommend.getCurrentItem());
        waitUntil(() -> recommend.secondSubFragment != null && recommend.secondSubFragment.adapter.getData().size() == 4);
        assertEquals("2001", recommend.secondSubFragment.adapter.getData().get(0).getBookid());
        // Moving the pager back to 0 turns tab 0's text white (0xFFFFFFFF), so tabs and pager stay
        // in step in both directions.
        recommend.viewpagerRecommend.setCurrentItem(0);
        assertEquals(0xFFFFFFFF, ((TextView) recommend.recommendTablayout.getChildAt(0)).getCurrentTextColor());
        waitUntil(() -> !recommend.firstSubFragment.adapter.getData().isEmpty());
        assertEquals(book("1001").name, recommend.firstSubFragment.adapter.getData().get(0).getBookname());
    }

    @Test
    public void recommendedBookReportsTheClickAndOpensThePreviewOrTheReader() throws Exception {
        RecommendFragment recommend = homeTab(3, RecommendFragment.class);
        waitUntil(() -> recommend.firstSubFragment != null && !recommend.firstSubFragment.adapter.getData().isEmpty());
        RecyclerView list = recommend.firstSubFragment.recyclerView;
        // The click-report count for 1001 is read first so the wait below sees this click's
        // report.
        long reports = requests("/app/appnews/clickadd/bookid/1001");
        click(row(list, 0));
        waitUntil(() -> requests("/app/appnews/clickadd/bookid/1001") > reports);
        Intent preview = shadowOf(recommend.getActivity()).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(book("1001").name, preview.getStringExtra("bookname"));
        // previewurl is the server's base URL plus preview/1001/100101.html, and index carries the
        // chapter id 100101.
        assertEquals(server.baseUrl() + "preview/1001/100101.html", preview.getStringExtra("previewurl"));
        assertEquals(100101, preview.getIntExtra("index", 0));

        // A bare DBBookEntry holding only the book id is enough for the next click on that row to
        // open the reader.
        DBBookEntry entry = new DBBookEntry();
        entry.setBookId("1001");
        entry.save();
        click(row(list, 0));
        assertEquals(ReaderActivity.class.getName(), nextStarted(recommend.getActivity()));
    }

    @Test
    public void previewShowsThePageAddsTheBookToTheShelfAndReads() throws Exception {
        // The WebView must have loaded the full preview URL for 2001 at chapter 200101.
        PreviewActivity preview = preview("2001", "preview/2001/200101.html", 200101);
        assertEquals(server.baseUrl() + "preview/2001/200101.html", shadowOf(preview.previewWebview).getLastLoadedUrl());
        waitUntil(() -> preview.btnAddBookshelf.isEnabled());
        long adds = requests("/app/searchbook/addbookshelf/bookid/2001");
        click(preview.btnAddBookshelf);
        waitUntil(() -> requests("/app/searchbook/addbookshelf/bookid/2001") > adds);
        // Adding to the shelf stores every chapter of 2001 locally, and the button turns to "已在书架"
        // and is disabled.
        assertEquals(book("2001").chapters.size(), DataSupport.where("bookid = ?", "2001").count(DBChapterEntry.class));
        assertEquals("已在书架", preview.btnAddBookshelf.getText().toString());
        assertFalse(preview.btnAddBookshelf.isEnabled());
        click(preview.btnRead);
        assertEquals(ReaderActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());

        // Book 9999 plays a withdrawn book: read becomes enabled but adding does not, and reading
        // shows a toast instead of starting a screen.
        PreviewActivity withdrawn = preview("9999", "preview/9999/1.html", 1);
        waitUntil(() -> withdrawn.btnRead.isEnabled());
        assertFalse(withdrawn.btnAddBookshelf.isEnabled());
        click(withdrawn.btnRead);
        assertEquals("该书籍已经下架", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(withdrawn).getNextStartedActivity());
    }

    /** The preview as ActivityNavigator.openPreview starts it. */
    static PreviewActivity preview(String bookid, String page, int chapterId) {
        // previewurl is server.baseUrl() plus page, for example preview/2001/200101.html, and
        // index holds the chapter id.
        Intent intent = new Intent().putExtra("bookid", bookid).putExtra("bookname", "预览")
                .putExtra("previewurl", server.baseUrl() + page).putExtra("index", chapterId);
        return Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
    }
}
