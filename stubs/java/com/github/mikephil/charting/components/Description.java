// Stand-in for MPAndroidChart 3.0.x (not served): the description text drawn in a chart corner; short names as the app calls them.
package com.github.mikephil.charting.components;

import android.graphics.Paint;

public class Description extends ComponentBase {

    private String text = "";
    private Paint.Align textAlign = Paint.Align.RIGHT;

    /** setText */
    public void a(String text) {
        this.text = text;
    }

    /** setTextAlign */
    public void a(Paint.Align align) {
        this.textAlign = align;
    }

    public String getText() {
        return text;
    }

    public Paint.Align getTextAlign() {
        return textAlign;
    }
}
