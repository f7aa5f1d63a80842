/*
 * Compares how two converters treat a rule that is already stored. Rule 9101 is saved as "old",
 * and both JSON sources name the same id with the name "new". fromRecommendShelfBook keeps the
 * stored rule and also maps the chapter list into DBChapterEntry fields. fromNetBook writes the
 * new name into the stored row without adding a second one.
 */
package com.book.search.goodsearchbook.utils;

import com.book.search.goodsearchbook.AppTestBase;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.data.db.entry.DBChapterEntry;
import com.book.search.goodsearchbook.data.db.entry.DBRuleEntry;
import com.book.search.goodsearchbook.data.netbean.NetBook;
import com.book.search.goodsearchbook.data.netbean.NetRecommendShelfBook;
import com.google.gson.Gson;

import org.junit.Test;
import org.litepal.crud.DataSupport;

import static org.junit.Assert.assertEquals;

public class BookEntityConverterTest extends AppTestBase {

    @Test
    public void recommendedBookReusesTheStoredRuleWhileANetBookRewritesIt() {
        DBRuleEntry stored = new DBRuleEntry();
        stored.setRuleId(9101);
        stored.setRuleName("old");
        stored.save();
        String source = "{\"authorizename\":\"a\",\"authorize\":1,\"rule\":{\"id\":9101,\"name\":\"new\",\"chapter_content_rule\":\"#c\"}}";
        Gson gson = new Gson();

        // chapteindex is the key as the JSON spells it. It maps to chapter index 3, and id 7 maps
        // to the chapter id.
        DBBookEntry recommended = BookEntityConverter.fromRecommendShelfBook(gson.fromJson(
                "{\"bookid\":\"r1\",\"source\":" + source + ",\"bookchapters\":[{\"id\":7,\"chapteindex\":3,\"bookid\":\"r1\",\"name\":\"c3\"}]}",
                NetRecommendShelfBook.ResultBean.class));
        // The recommended book takes the rule as stored, so the name in the JSON is ignored.
        assertEquals("old", recommended.getRule().getRuleName());
        DBChapterEntry chapter = recommended.getChapters().get(0);
        assertEquals(7, chapter.getChapterid());
        assertEquals(3, chapter.getChapterIndex());
        assertEquals("c3", chapter.getChapterName());

        BookEntityConverter.fromNetBook(gson.fromJson("{\"bookid\":\"n1\",\"source\":" + source + "}", NetBook.class));
        // Still one row for 9101 shows the net book updated the stored rule in place instead of
        // inserting a copy.
        assertEquals(1, DataSupport.where("ruleid = ?", "9101").count(DBRuleEntry.class));
        assertEquals("new", DataSupport.where("ruleid = ?", "9101").findFirst(DBRuleEntry.class).getRuleName());
    }
}
