/*
 * A LitePal table row for a shelf group, with its id and group name, made parcelable so it can
 * pass between screens. The parcel holds the id and then the name, and the Parcel constructor
 * reads them back in that order. Adding a field means adding it at the same place in both.
 */
package com.book.search.goodsearchbook.data.db.entry;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.DataSupport;

//用于对书架分组的表的实体类
public class DBGroupEntry extends DataSupport implements Parcelable {
    private long id = 0;
    /**
     * Defaults to empty, so a new group has a non-null name until it is set.
     */
    private String groupName = "";//分组名字

    public DBGroupEntry() {

    }

    protected DBGroupEntry(Parcel in) {
        id = in.readLong();
        // If the name was written to the parcel as null, it is read back as null, replacing the
        // empty default.
        groupName = in.readString();
    }

    public long getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(groupName);
    }

    public static final Creator<DBGroupEntry> CREATOR = new Creator<DBGroupEntry>() {
        @Override
        public DBGroupEntry createFromParcel(Parcel in) {
            return new DBGroupEntry(in);
        }

        @Override
        public DBGroupEntry[] newArray(int size) {
            return new DBGroupEntry[size];
        }
    };
}
