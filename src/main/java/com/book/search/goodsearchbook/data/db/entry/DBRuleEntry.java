/*
 * Holds one rule row for LitePal, together with its list of books, and can be passed in a Parcel.
 * The books list and DBBookEntry's rule field form a one-to-many link, which LitePal keys by the
 * dbruleentry_id column in the book table. The Parcel constructor and writeToParcel handle eight
 * values in the same order, ending with the books list.
 */
package com.book.search.goodsearchbook.data.db.entry;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

public class DBRuleEntry extends DataSupport implements Parcelable {

    private int ruleId = 0; //规则ID
    private String ruleName = "";//规则名字
    private String ruleContent = "";//规则内容
    /**
     * The column is NOT NULL with an empty-string default, and the Java initializer keeps new
     * objects non-null as well.
     */
    @Column(defaultValue = "", nullable = false)
    private String authName = "";
    @Column(defaultValue = "0", nullable = false)
    private int authstatus = 0;
    private int status = 0;
    private int updateTime = 0;
    /**
     * Has no initializer, so it stays null until setBooks or unparceling fills it.
     */
    private List<DBBookEntry> books;

    public DBRuleEntry() {

    }

    protected DBRuleEntry(Parcel in) {
        ruleId = in.readInt();
        ruleName = in.readString();
        ruleContent = in.readString();
        authName = in.readString();
        authstatus = in.readInt();
        status = in.readInt();
        updateTime = in.readInt();
        // Builds each book through DBBookEntry.CREATOR; a null list written by writeTypedList
        // reads back as null.
        books = in.createTypedArrayList(DBBookEntry.CREATOR);
    }

    public String getAuthName() {
        return authName;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public int getAuthstatus() {
        return authstatus;
    }

    public void setAuthstatus(int authstatus) {
        this.authstatus = authstatus;
    }

    public List<DBBookEntry> getBooks() {
        return books;
    }

    public void setBooks(List<DBBookEntry> books) {
        this.books = books;
    }

    public int getRuleId() {
        return ruleId;
    }

    public void setRuleId(int ruleId) {
        this.ruleId = ruleId;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getRuleContent() {
        return ruleContent;
    }

    public void setRuleContent(String ruleContent) {
        this.ruleContent = ruleContent;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ruleId);
        dest.writeString(ruleName);
        dest.writeString(ruleContent);
        dest.writeString(authName);
        dest.writeInt(authstatus);
        dest.writeInt(status);
        dest.writeInt(updateTime);
        // Writes each book through its own writeToParcel, so every book's rule, chapters and other
        // nested objects also go into this Parcel.
        dest.writeTypedList(books);
    }


    /**
     * DBBookEntry's Parcel constructor uses this creator, through readParcelable, to rebuild its
     * nested rule.
     */
    public static final Creator<DBRuleEntry> CREATOR = new Creator<DBRuleEntry>() {
        @Override
        public DBRuleEntry createFromParcel(Parcel in) {
            return new DBRuleEntry(in);
        }

        @Override
        public DBRuleEntry[] newArray(int size) {
            return new DBRuleEntry[size];
        }
    };

    @Override
    public String toString() {
        // Includes the full books list, printed with the list's own toString.
        return "DBRuleEntry{" +
                "ruleId=" + ruleId +
                ", ruleName='" + ruleName + '\'' +
                ", ruleContent='" + ruleContent + '\'' +
                ", authName='" + authName + '\'' +
                ", authstatus=" + authstatus +
                ", status=" + status +
                ", updateTime=" + updateTime +
                ", books=" + books +
                '}';
    }
}
