/*
 * Holds one book as a LitePal table row that can also travel between Android components in a
 * Parcel. LitePal persists the scalar fields, but the chapter list is marked as ignored.
 * _getChapters loads the chapters separately by matching bookId in the chapter table, and _getRule
 * reloads the rule by its stored key. writeToParcel and the Parcel constructor must keep the same
 * field order. The nested rule, group, fromEntry and chapter objects go into the same Parcel.
 */
package com.book.search.goodsearchbook.data.db.entry;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

//用于对书籍的表的实体类
public class DBBookEntry extends DataSupport implements Parcelable {
    private long id = 0;
    /**
     * This string key links the book to its chapter rows; when it is empty, _getChapters returns
     * an empty list without querying.
     */
    private String bookId = "";
    private String bookname = "";
    private String bookCover = "";
    private String bookUrl = "";
    private String bookAuthor = "";
    private long bookUpdateTime = 0;
    private long bookAddTime = 0;
    private int bookReadNum = 0;

    public DBBookEntry() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A new field must be added
     * at the same place in both, or every later value is read from the wrong slot.
     */
    protected DBBookEntry(Parcel in) {
        id = in.readLong();
        bookId = in.readString();
        bookname = in.readString();
        bookCover = in.readString();
        bookUrl = in.readString();
        bookAuthor = in.readString();
        bookUpdateTime = in.readLong();
        bookAddTime = in.readLong();
        bookReadNum = in.readInt();
        bookReadTimeCount = in.readLong();
        status = in.readInt();
        booknewestChapterUpdateTime = in.readString();//最新章节更新时间
        booknowstatus = in.readInt();
        rule = in.readParcelable(DBRuleEntry.class.getClassLoader());
        stateDownload = in.readInt();
        // A fresh list is made first because readList fills an existing list. If a null list was
        // written, chapters comes back empty rather than null.
        chapters = new ArrayList<DBChapterEntry>();
        in.readList(chapters, DBChapterEntry.class.getClassLoader());
        group = in.readParcelable(DBGroupEntry.class.getClassLoader());
        fromEntry = in.readParcelable(DBBookFromEntry.class.getClassLoader());
        site = in.readString();
        sid = in.readString();
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    private long bookReadTimeCount = 0;


    /**
     * The annotation applies to status below, which LitePal makes a NOT NULL column with default
     * 0.
     */
    @Column(defaultValue = "0", nullable = false)

    private int status = 0;
    /**
     * Key column for the rule. _getRule looks the rule up by this value instead of using the
     * in-memory rule field, and the key is not written to the Parcel.
     */
    private int dbruleentry_id = 0;
    private DBRuleEntry rule;//规则
    /**
     * Not stored in the book table; chapters live in their own rows and are reached through
     * bookId.
     */
    @Column(ignore = true)
    private List<DBChapterEntry> chapters;//章节列表
    @Column(defaultValue = "1970-01-01 00:00:00", nullable = false)
    private String booknewestChapterUpdateTime = "";//最新章节更新时间
    @Column(defaultValue = "0", nullable = false)
    private int booknowstatus = 0;
    @Column(defaultValue = "0", nullable = false)
    private int stateDownload = 0;

    private DBGroupEntry group;//组别
    private DBBookFromEntry fromEntry;

    public String getBooknewestChapterUpdateTime() {
        return booknewestChapterUpdateTime;
    }

    public void setBooknewestChapterUpdateTime(String booknewestChapterUpdateTime) {
        this.booknewestChapterUpdateTime = booknewestChapterUpdateTime;
    }

    public int getBooknowstatus() {
        return booknowstatus;
    }

    public void setBooknowstatus(int booknowstatus) {
        this.booknowstatus = booknowstatus;
    }

    public int getStateDownload() {
        return stateDownload;
    }

    public void setStateDownload(int stateDownload) {
        this.stateDownload = stateDownload;
    }

    /**
     * Replaces only the in-memory list; because LitePal ignores this field, saving the book stores
     * none of these chapters.
     */
    public void setChapters(List<DBChapterEntry> chapters) {
        this.chapters = chapters;
    }

    public DBGroupEntry getGroup() {
        return group;
    }

    public void setGroup(DBGroupEntry group) {
        this.group = group;
    }

    public DBBookFromEntry getFromEntry() {
        return fromEntry;
    }

    public void setFromEntry(DBBookFromEntry fromEntry) {
        this.fromEntry = fromEntry;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookname() {
        return bookname;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public String getBookCover() {
        return bookCover;
    }

    public void setBookCover(String bookCover) {
        this.bookCover = bookCover;
    }

    public String getBookUrl() {
        return bookUrl;
    }

    public void setBookUrl(String bookUrl) {
        this.bookUrl = bookUrl;
    }

    public String getBookAuthor() {
        return bookAuthor;
    }

    public void setBookAuthor(String bookAuthor) {
        this.bookAuthor = bookAuthor;
    }

    public long getBookUpdateTime() {
        return bookUpdateTime;
    }

    public void setBookUpdateTime(long bookUpdateTime) {
        this.bookUpdateTime = bookUpdateTime;
    }

    public long getBookAddTime() {
        return bookAddTime;
    }

    public void setBookAddTime(long bookAddTime) {
        this.bookAddTime = bookAddTime;
    }

    public int getBookReadNum() {
        return bookReadNum;
    }

    public void setBookReadNum(int bookReadNum) {
        this.bookReadNum = bookReadNum;
    }

    public long getBookReadTimeCount() {
        return bookReadTimeCount;
    }

    public void setBookReadTimeCount(long bookReadTimeCount) {
        this.bookReadTimeCount = bookReadTimeCount;
    }

    public DBRuleEntry getRule() {
        return rule;
    }

    public void setRule(DBRuleEntry rule) {
        this.rule = rule;
    }

    /**
     * Returns the cached list as it is, which is null for a book built with the no-argument
     * constructor until something sets it; _getChapters refreshes it from the database.
     */
    public List<DBChapterEntry> getChapters() {
        return chapters;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Appends to the cached list, which must already exist, e.g. after _getChapters, setChapters
     * or unparceling.
     */
    public void addChapters(List<DBChapterEntry> list) {
        chapters.addAll(list);
    }

    /**
     * Inserts the whole list at index and shifts later chapters up; index must lie between 0 and
     * the current size.
     */
    public void addChapters(int index, List<DBChapterEntry> list) {
        chapters.addAll(index, list);
    }

    /**
     * Queries the DBChapterEntry rows whose bookid equals this book's bookId, replaces the cached
     * list with the result and returns it. With an empty bookId it returns a new empty list and
     * leaves the cache untouched.
     */
    public List<DBChapterEntry> _getChapters() {
        if (TextUtils.isEmpty(bookId)) {
            return new ArrayList<DBChapterEntry>();
        } else {
            chapters = DataSupport.where("bookid = ?", getBookId()).find(DBChapterEntry.class);
        }
        return chapters;
    }

    /**
     * Runs a fresh database lookup by dbruleentry_id on each call; it neither reads nor updates
     * the rule field.
     */
    public DBRuleEntry _getRule() {
        return DataSupport.find(DBRuleEntry.class, dbruleentry_id);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(bookId);
        dest.writeString(bookname);
        dest.writeString(bookCover);
        dest.writeString(bookUrl);
        dest.writeString(bookAuthor);
        dest.writeLong(bookUpdateTime);
        dest.writeLong(bookAddTime);
        dest.writeInt(bookReadNum);
        dest.writeLong(bookReadTimeCount);
        dest.writeInt(status);
        dest.writeString(booknewestChapterUpdateTime);//最新章节更新时间
        dest.writeInt(booknowstatus);
        // rule, group and fromEntry are written with the caller's flags; null is allowed and reads
        // back as null.
        dest.writeParcelable(rule, flags);
        dest.writeInt(stateDownload);
        // Each chapter is written through its own writeToParcel, including its full content text,
        // so a long chapter list makes a large Parcel.
        dest.writeList(chapters);
        dest.writeParcelable(group, flags);
        dest.writeParcelable(fromEntry, flags);
        dest.writeString(site);
        dest.writeString(sid);
    }

    /**
     * Required by Parcelable; DBRuleEntry rebuilds its books list through this creator.
     */
    public static final Creator<DBBookEntry> CREATOR = new Creator<DBBookEntry>() {
        @Override
        public DBBookEntry createFromParcel(Parcel in) {
            return new DBBookEntry(in);
        }

        @Override
        public DBBookEntry[] newArray(int size) {
            return new DBBookEntry[size];
        }
    };

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    /**
     * Declared here, but parceled near the end, after fromEntry, in both writeToParcel and the
     * Parcel constructor.
     */
    private String site = "";

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    private String sid = "";

    @Override
    public String toString() {
        // Leaves out status, chapters, group and fromEntry, so chapter lists never appear in the
        // text; rule is printed through its own toString.
        return "DBBookEntry{" +
                "id=" + id +
                ", bookId='" + bookId + '\'' +
                ", bookname='" + bookname + '\'' +
                ", bookCover='" + bookCover + '\'' +
                ", bookUrl='" + bookUrl + '\'' +
                ", bookAuthor='" + bookAuthor + '\'' +
                ", bookUpdateTime=" + bookUpdateTime +
                ", bookAddTime=" + bookAddTime +
                ", bookReadNum=" + bookReadNum +
                ", bookReadTimeCount=" + bookReadTimeCount +
                ", booknewestChapterUpdateTime='" + booknewestChapterUpdateTime + '\'' +
                ", booknowstatus=" + booknowstatus +
                ", rule=" + rule +
                ", stateDownload=" + stateDownload +
                ", site='" + site + '\'' +
                ", sid='" + sid + '\'' +
                '}';
    }
}
