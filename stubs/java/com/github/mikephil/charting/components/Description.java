// Stand-in for MPAndroidChart 3.0.x (not served): the description text drawn in a chart corner.
package com.github.mikephil.charting.components;

import android.graphics.Paint;

public class Description extends ComponentBase {

    /**
     * Empty by default, so nothing is drawn. MPAndroidChart's default text is "Description Label".
     */
    private String text = "";
    private Paint.Align textAlign = Paint.Align.RIGHT;

    public void setText(String text) {
        this.text = text;
    }

    public void setTextAlign(Paint.Align align) {
        this.textAlign = align;
    }

    public String getText() {
        return text;
    }

    public Paint.Align getTextAlign() {
        return textAlign;
    }
}
