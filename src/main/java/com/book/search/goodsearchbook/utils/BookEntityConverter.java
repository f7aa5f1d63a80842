/*
 * Maps book data between three forms: network beans from the server, LitePal database entries, and
 * the reading engine's book and chapter entries. It also wraps a string map as a JSON request
 * body. The from* methods build a DBBookEntry with booknowstatus 0 and attach a DBRuleEntry, and
 * each writes that rule to the database as a side effect, so none of them is a pure conversion.
 * fromRecommendShelfBook passes the server chapter list through toChapterEntries, and toEngineBook
 * turns a stored book and its chapters into an engine book positioned at the start.
 */
package com.book.search.goodsearchbook.utils;

import com.book.search.goodsearchbook.data.bean.BookChaptersBean;
import com.book.search.goodsearchbook.data.bean.ChapterBean;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.data.db.entry.DBChapterEntry;
import com.book.search.goodsearchbook.data.db.entry.DBRuleEntry;
import com.book.search.goodsearchbook.data.netbean.NetBook;
import com.book.search.goodsearchbook.data.netbean.NetRecommendShelfBook;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.qd.book.library.EngineEBookEntry;
import com.qd.book.library.EngineEChapterEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.litepal.crud.DataSupport;

/**
 * Book对象数据转换
 *
 */
public class BookEntityConverter {
    
    /**
     * Builds an engine book from a stored book. When updateChapters is true, the chapter list is
     * first reloaded with _getChapters() and written back onto the passed book; otherwise the list
     * the book already holds is used and must not be null.
     */
    public static EngineEBookEntry toEngineBook(DBBookEntry book, boolean updateChapters) {
        EngineEBookEntry engineEBookEntry = new EngineEBookEntry();
        engineEBookEntry.setBookid(book.getBookId());
        engineEBookEntry.setBookName(book.getBookname());
        engineEBookEntry.setBookAuthor(book.getBookAuthor());
        
        if (updateChapters) {
            book.setChapters(book._getChapters());
        }
        
        List<EngineEChapterEntry> tmpList = new ArrayList<>();
        
        for (DBChapterEntry chapter : book.getChapters()) {
            EngineEChapterEntry bean = new EngineEChapterEntry();
            bean.setChapterPath(chapter.getChapterSavePath());
            // The engine chapter id is the database row id as a string, and the chapter content
            // travels in the shortBrief field; pid and size are fixed values.
            bean.setCid(chapter.getId() + "");
            bean.setIndex((int) chapter.getChapterIndex());
            bean.setPid(0);
            bean.setShortBrief(chapter.getChapterContent());
            bean.setSize("1");
            bean.setTitle(chapter.getChapterName());
            bean.setIsBuy(chapter.getIsbuy());
            bean.setIsVip(chapter.getIsvip());

            tmpList.add(bean);
        }
        
        // Every converted book starts at chapter 0, character offset 0 and node 0.
        engineEBookEntry.setCurrentChapterIndex(0);
        engineEBookEntry.setCurrentCharOffset(0);
        engineEBookEntry.setCurrentNodeIndex(0);
        engineEBookEntry.setChapters(tmpList);
        
        return engineEBookEntry;
    }
    
    /**
     * Builds a DBBookEntry from a NetBook, taking finish as the status, and saves its source rule;
     * netBook.getSource() and its rule must be non-null or the rule calls throw.
     */
    public static DBBookEntry fromNetBook(NetBook netBook) {
        DBBookEntry dBookBean = new DBBookEntry();
        dBookBean.setBookId(netBook.getBookid());
        dBookBean.setBookname(netBook.getName());
        dBookBean.setBookAuthor(netBook.getAuthor());
        dBookBean.setBookCover(netBook.getCover());
        dBookBean.setStatus(netBook.getFinish());
        dBookBean.setBooknewestChapterUpdateTime(netBook.getNewestchapterupdatetime());
        dBookBean.setBooknowstatus(0);
        
        //保存规则
        DBRuleEntry tmpRule = null;
        if (tmpRule == null) {
            tmpRule = new DBRuleEntry();
            tmpRule.setRuleId(netBook.getSource().getRule().getId());
            tmpRule.setRuleName(netBook.getSource().getRule().getName());
            tmpRule.setAuthName(netBook.getSource().getAuthorizename());
            tmpRule.setAuthstatus(netBook.getSource().getAuthorize());
            tmpRule.setRuleContent(netBook.getSource().getRule().getChapter_content_rule());
            // saveOrUpdate keyed on ruleid updates an existing row with the same rule id instead
            // of adding another, so converting the same book again leaves one rule row holding the
            // latest server values.
            tmpRule.saveOrUpdate("ruleid=?", tmpRule.getRuleId() + "");
            
        }
        
        dBookBean.setRule(tmpRule);

        return dBookBean;
    }
    
    /**
     * Builds a DBBookEntry from a shelf recommendation, including its chapter list; unlike
     * fromNetBook it sets no status.
     */
    public static DBBookEntry fromRecommendShelfBook(NetRecommendShelfBook.ResultBean netBook) {
        DBBookEntry dBookBean = new DBBookEntry();
        
        dBookBean.setBookId(netBook.getBookid());
        dBookBean.setBookname(netBook.getName());
        dBookBean.setBookAuthor(netBook.getAuthor());
        dBookBean.setBookCover(netBook.getCover());
        dBookBean.setBooknewestChapterUpdateTime(netBook.getNewestchapterupdatetime());
        dBookBean.setBooknowstatus(0);
        
        //保存规则
        DBRuleEntry tmpRule = null;
        try {
            // An existing rule with the same id is reused as stored and not refreshed from the
            // server data; a failed query is only logged and treated as no match.
            tmpRule = DataSupport.where("ruleid = ?", "" + netBook.getSource().getRule().getId()).findFirst(DBRuleEntry.class);
        } catch (Exception e) {
            Logger.d("查找转码规则失败" + e.toString());
        }
        
        if (tmpRule == null) {
            tmpRule = new DBRuleEntry();
            tmpRule.setRuleId(netBook.getSource().getRule().getId());
            tmpRule.setRuleName(netBook.getSource().getRule().getName());
            tmpRule.setAuthName(netBook.getSource().getAuthorizename());
            tmpRule.setAuthstatus(netBook.getSource().getAuthorize());
            tmpRule.setRuleContent(netBook.getSource().getRule().getChapter_content_rule());
            // save() inserts a new row, and is reached only when no rule with this id was found.
            tmpRule.save();
        }
        
        dBookBean.setChapters(toChapterEntries(netBook.getBookchapters()));
        dBookBean.setRule(tmpRule);
        
        return dBookBean;
        
    }
    
    /**
     * Uses the same rule lookup and save as fromRecommendShelfBook, but attaches no chapters.
     */
    public static DBBookEntry fromChaptersBean(BookChaptersBean.ResultBean netBook) {
        DBBookEntry dBookBean = new DBBookEntry();
        dBookBean.setBookId(netBook.getBookid());
        dBookBean.setBookname(netBook.getName());
        dBookBean.setBookAuthor(netBook.getAuthor());
        dBookBean.setBookCover(netBook.getCover());
        dBookBean.setBooknewestChapterUpdateTime(netBook.getNewestchapterupdatetime());
        dBookBean.setBooknowstatus(0);
        
        //保存规则
        DBRuleEntry tmpRule = null;
        try {
            tmpRule = DataSupport.where("ruleid = ?", "" + netBook.getSource().getRule().getId()).findFirst(DBRuleEntry.class);
        } catch (Exception e) {
            Logger.d("查找转码规则失败" + e.toString());
        }
        
        if (tmpRule == null) {
            tmpRule = new DBRuleEntry();
            tmpRule.setRuleId(netBook.getSource().getRule().getId());
            tmpRule.setRuleName(netBook.getSource().getRule().getName());
            tmpRule.setAuthName(netBook.getSource().getAuthorizename());
            tmpRule.setAuthstatus(netBook.getSource().getAuthorize());
            tmpRule.setRuleContent(netBook.getSource().getRule().getChapter_content_rule());
            tmpRule.save();
        }
        
        dBookBean.setRule(tmpRule);
        return dBookBean;
        
    }
    
    /**
     * Converts server chapters one to one, in order; null or empty input gives a new empty list,
     * never null.
     */
    public static List<DBChapterEntry> toChapterEntries(List<ChapterBean> netChapterBeans) {
        List<DBChapterEntry> result = new ArrayList<>();
        if (netChapterBeans == null || netChapterBeans.isEmpty()) {
            return result;
        }
        
        for (ChapterBean chapterBean : netChapterBeans) {
            
            
            DBChapterEntry entry = new DBChapterEntry();
            
            // Both the row id and chapterid come from the server chapter id; save path and content
            // start as empty strings.
            entry.setId(chapterBean.getId());
            entry.setChapterid(chapterBean.getId());
            entry.setChapterSavePath("");
            entry.setChapterIndex(chapterBean.getChapteindex());
            entry.setBookId(chapterBean.getBookid());
            entry.setChapterContent("");
            entry.setSize(chapterBean.getSize());
            entry.setChapterName(chapterBean.getName());
            entry.setChapterUrl(chapterBean.getChapterurl());
            entry.setChapteruleid(chapterBean.getChapteruleid());
            entry.setIsvip(chapterBean.getIsvip());
            entry.setVipfee(chapterBean.getVipfee());
            entry.setIsbuy(chapterBean.getIsbuy());
            
            
            result.add(entry);
            
            
        }
        
        return result;
        
    }
    
    
    /**
     * Serializes the map with Gson into a JSON object, so a map with bookid 12 and msg x becomes
     * {"bookid":"12","msg":"x"}; a null map gives an empty body rather than "{}".
     */
    public static RequestBody toJsonRequestBody(HashMap<String, String> hashMap) {
        
        String txt = "";
        Gson gson = new Gson();
        if (hashMap != null) {
            txt = gson.toJson(hashMap);
        }
        
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), txt);
    }
    
}
