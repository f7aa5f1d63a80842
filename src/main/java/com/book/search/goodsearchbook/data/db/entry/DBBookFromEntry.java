/*
 * A LitePal table row holding only an id, which can also travel in a Parcel. writeToParcel writes
 * the id, the Parcel constructor reads it back, and CREATOR lets Android rebuild instances and
 * arrays of them from a Parcel.
 */
package com.book.search.goodsearchbook.data.db.entry;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.DataSupport;

//书籍来源的表的实体类
public class DBBookFromEntry extends DataSupport implements Parcelable {
    /**
     * Starts at 0, and this class has no setter for it.
     */
    private long id = 0;

    public DBBookFromEntry() {

    }

    /**
     * Must read the fields in the same order that writeToParcel writes them.
     */
    protected DBBookFromEntry(Parcel in) {
        id = in.readLong();
    }

    public long getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
    }

    public static final Creator<DBBookFromEntry> CREATOR = new Creator<DBBookFromEntry>() {
        @Override
        public DBBookFromEntry createFromParcel(Parcel in) {
            return new DBBookFromEntry(in);
        }

        @Override
        public DBBookFromEntry[] newArray(int size) {
            return new DBBookFromEntry[size];
        }
    };
}
