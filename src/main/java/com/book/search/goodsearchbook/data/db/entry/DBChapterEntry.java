/*
 * Holds one chapter as a LitePal table row that can also be passed in a Parcel. A chapter links to
 * its book only through the bookId string, which DBBookEntry._getChapters queries on; no object
 * reference points back to the book. The Parcel constructor and writeToParcel handle all seventeen
 * fields in one shared order, so the two must change together.
 */
package com.book.search.goodsearchbook.data.db.entry;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.DataSupport;

//用于对章节数据表的实体类
public class DBChapterEntry extends DataSupport implements Parcelable {
    private long id = 0;//主键，表ID序号
    private String bookId = "";//书籍ID
    private String chapterName = "";//章节名字
    private String chapterUrl = "";//章节网址
    private String chapterSavePath = "";//章节本地地址
    private String chapterContent = "";//章节内容
    private long chapterIndex = 0;//章节序号
    private long chapterUpdateTime = 0;//章节更新时间
    /**
     * Starts at 1, while every other numeric field starts at 0.
     */
    private int size = 1;
    private String host = "";
    private int isbuy = 0;
    private int chapterid = 0;
    /**
     * These five fields have no initializer, so each starts at 0.
     */
    private int chapteruleid;
    private int status;
    /**
     * Stored as an int, unlike the long chapterUpdateTime, and parceled with writeInt.
     */
    private int update_time;
    private int isvip;
    private int vipfee;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * LitePal builds the rows it reads back through this no-argument constructor.
     */
    public DBChapterEntry() {
    }

    /**
     * The read order differs from the declaration order: the five fields without initializers come
     * before size, isbuy, chapterid and host. writeToParcel uses this same order.
     */
    protected DBChapterEntry(Parcel in) {
        id = in.readLong();
        bookId = in.readString();
        chapterName = in.readString();
        chapterUrl = in.readString();
        chapterSavePath = in.readString();
        // The content text travels whole in the Parcel, so sending chapters in an Intent counts
        // their full text against the Binder transaction size limit.
        chapterContent = in.readString();
        chapterIndex = in.readLong();
        chapterUpdateTime = in.readLong();
        chapteruleid = in.readInt();
        status = in.readInt();
        update_time = in.readInt();
        isvip = in.readInt();
        vipfee = in.readInt();
        size = in.readInt();
        isbuy = in.readInt();
        chapterid = in.readInt();
        host = in.readString();
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getIsbuy() {
        return isbuy;
    }

    public void setIsbuy(int isbuy) {
        this.isbuy = isbuy;
    }

    public int getChapterid() {
        return chapterid;
    }

    public void setChapterid(int chapterid) {
        this.chapterid = chapterid;
    }

    public int getChapteruleid() {
        return chapteruleid;
    }

    public void setChapteruleid(int chapteruleid) {
        this.chapteruleid = chapteruleid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public int getIsvip() {
        return isvip;
    }

    public void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    public int getVipfee() {
        return vipfee;
    }

    public void setVipfee(int vipfee) {
        this.vipfee = vipfee;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getChapterUrl() {
        return chapterUrl;
    }

    public void setChapterUrl(String chapterUrl) {
        this.chapterUrl = chapterUrl;
    }

    public String getChapterSavePath() {
        return chapterSavePath;
    }

    public void setChapterSavePath(String chapterSavePath) {
        this.chapterSavePath = chapterSavePath;
    }

    public String getChapterContent() {
        return chapterContent;
    }

    public void setChapterContent(String chapterContent) {
        this.chapterContent = chapterContent;
    }

    public long getChapterIndex() {
        return chapterIndex;
    }

    public void setChapterIndex(long chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public long getChapterUpdateTime() {
        return chapterUpdateTime;
    }

    public void setChapterUpdateTime(long chapterUpdateTime) {
        this.chapterUpdateTime = chapterUpdateTime;
    }

    /**
     * Returns 0 because the data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor exactly; one String read where an int was
        // written shifts every later field.
        dest.writeLong(id);
        dest.writeString(bookId);
        dest.writeString(chapterName);
        dest.writeString(chapterUrl);
        dest.writeString(chapterSavePath);
        dest.writeString(chapterContent);
        dest.writeLong(chapterIndex);
        dest.writeLong(chapterUpdateTime);
        dest.writeInt(chapteruleid);
        dest.writeInt(status);
        dest.writeInt(update_time);
        dest.writeInt(isvip);
        dest.writeInt(vipfee);
        dest.writeInt(size);
        dest.writeInt(isbuy);
        dest.writeInt(chapterid);
        dest.writeString(host);
    }

    /**
     * DBBookEntry reads its chapter list with this class's loader, which finds this CREATOR for
     * each element.
     */
    public static final Creator<DBChapterEntry> CREATOR = new Creator<DBChapterEntry>() {
        @Override
        public DBChapterEntry createFromParcel(Parcel in) {
            return new DBChapterEntry(in);
        }

        @Override
        public DBChapterEntry[] newArray(int size) {
            return new DBChapterEntry[size];
        }
    };
}
