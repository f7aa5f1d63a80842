/*
 * Mutable holder of one option's discount and title. Status can be set but has no getter, so this
 * class never reads it back.
 */
package com.book.search.goodsearchbook.netbean;

/**
 * One price option for buying chapters.
 */
public class NetChapterBuyInfoBean {
    /**
     * A float, so fractional discounts are kept.
     */
    private float discount;
    private int status;
    private String title;

    public float getDiscount() {
        return discount;
    }

    public String getTitle() {
        return title;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
