/*
 * Checks the rules under the free area against the stub server. The free list reloads once the
 * first book's free time ends, and a failed next page drops the list back to page 1 with the
 * footer's failure view. Each recommend row's layout follows its style_id, and the preview stores
 * only the chapters not yet in the database. The catalogue's free period is shared server state,
 * so its change is undone in finally.
 */
package com.book.search.goodsearchbook.free;

import android.os.Looper;
import android.view.View;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.data.bean.ChapterBean;
import com.book.search.goodsearchbook.data.bean.RecommendBean;
import com.book.search.goodsearchbook.data.db.entry.DBChapterEntry;
import com.book.search.goodsearchbook.utils.BookEntityConverter;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;

import org.junit.Test;
import org.litepal.crud.DataSupport;

import java.time.Duration;
import java.util.List;

import stubserver.Catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules the free area rests on. */
public class FreeRulesTest extends FreeTestBase {

    @Test
    public void freeListReloadsWhenTheFreeTimeRunsOut() throws Exception {
        Catalogue.Free period = server.state().catalogue.free;
        int hours = period.hours;
        period.hours = 1;  // the free time then ends within the hour: fewer ticks to run
        try {
            FreeChargeFragment free = homeTab(2, FreeChargeFragment.class);
            waitUntil(() -> free.bean != null);
            long loads = requests("/app/freerank/list/page/1");
            // Milliseconds until the first free book's end time. For example, 1,800,000 ms left
            // gives an idle of 1,801,000 ms, one second past the end on the main looper.
            long left = free.bean.getResult().getData().get(0).getFree_end_time() - System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(left + 1000));
            // A rise in page-1 requests over the count taken before the idle is the reload.
            waitUntil(() -> requests("/app/freerank/list/page/1") > loads);
        } finally {
            period.hours = hours;
        }
    }

    @Test
    public void freeListHandsAFailedPageBackToItsFooter() throws Exception {
        FreeChargeFragment free = homeTab(2, FreeChargeFragment.class);
        waitUntil(() -> free.adapter.getData().size() == 2);
        for (int failure : new int[]{500, 0}) {  // an error status, then an answer cut off
            // Each pass makes page 2 fail that way, asks for more, and waits until page falls back
            // to 1. answerCallsInFlight runs inside the wait so pending responses get delivered.
            server.failing.put("/app/freerank/list/page/2", failure);
            free.onLoadMoreRequested();
            waitUntil(() -> {
                answerCallsInFlight();
                return free.page == 1;
            });
            // The footer's failure view must show after both kinds of failure, not only the status
            // error.
            assertEquals(View.VISIBLE, row(free.recyclerView, 3).findViewById(R.id.load_more_load_fail_view).getVisibility());
        }
    }

    @Test
    public void feedRowLayoutFollowsTheStyleId() throws Exception {
        RecommendFragment recommend = homeTab(3, RecommendFragment.class);
        waitUntil(() -> recommend.firstSubFragment != null && !recommend.firstSubFragment.adapter.getData().isEmpty());
        List<RecommendBean.ResultBean.DataBean> rows = recommend.firstSubFragment.adapter.getData();
        // The array is indexed by style_id, so each row's style_id must be 1 to 3 for its cover to
        // be found: 1 gives iv_recommend_bottom, 2 gives iv_recommend_left and 3 gives
        // iv_recommend_bottom3.
        int[] coverIds = {0, R.id.iv_recommend_bottom, R.id.iv_recommend_left, R.id.iv_recommend_bottom3};
        for (int i = 0; i < rows.size(); i++) {
            View row = row(recommend.firstSubFragment.recyclerView, i);
            assertNotNull("row " + i, row.findViewById(coverIds[rows.get(i).getStyle_id()]));
        }
    }

    @Test
    public void previewStoresOnlyTheChaptersMissingLocally() throws Exception {
        List<ChapterBean> chapters = RetrofitClient.getApiService(app).getBookChapters("1002").execute().body().getResult().getChapters();
        // Only chapter 0 is stored first. After a preview the count equals the full list, a second
        // preview leaves it the same so nothing is stored twice, and book 2002 stores none.
        DataSupport.saveAll(BookEntityConverter.toChapterEntries(chapters.subList(0, 1)));
        assertEquals(chapters.size(), chaptersAfterPreview("1002"));
        assertEquals(chapters.size(), chaptersAfterPreview("1002"));
        assertEquals(0, chaptersAfterPreview("2002"));
    }

    /** Chapters stored for the book once its preview has its details. */
    private int chaptersAfterPreview(String bookid) throws Exception {
        // Opens page preview/<bookid>/1.html with chapter id 1. The add-to-shelf button becoming
        // enabled marks the moment its details are in.
        PreviewActivity preview = FreeTest.preview(bookid, "preview/" + bookid + "/1.html", 1);
        waitUntil(() -> preview.btnAddBookshelf.isEnabled());
        return DataSupport.where("bookid = ?", bookid).count(DBChapterEntry.class);
    }
}
