/*
 * One shelf cell, holding either a single book, with groupId left at -1, or a group with its id,
 * name and books. compareTo orders cells by group id, so sorting puts every single book (-1)
 * before any group whose id is above -1.
 */
package com.book.search.goodsearchbook.data.bean;

import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * One shelf cell: a single book (groupId -1) or a group with its books.
 */
public class ShelfBookBean implements Comparable<ShelfBookBean> {
    private int groupId = -1;
    private String groupName;
    /**
     * Starts as an empty list, so a new cell never gives null here unless setDatas is passed null.
     */
    private List<DBBookEntry> datas = new ArrayList<>();

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<DBBookEntry> getDatas() {
        return datas;
    }

    public void setDatas(List<DBBookEntry> datas) {
        this.datas = datas;
    }

    /**
     * Orders by group id.
     */
    @Override
    public int compareTo(ShelfBookBean o) {
        // Integer.compare avoids the overflow that subtracting ids could cause; for example, 1
        // minus Integer.MIN_VALUE wraps to a negative number.
        return Integer.compare(groupId, o.getGroupId());
    }
}
