// Stand-in for MPAndroidChart 3.0.x (not served): a list of entries with its line style.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

public class LineDataSet {

    /**
     * Only two modes exist here. MPAndroidChart also has STEPPED and HORIZONTAL_BEZIER.
     */
    public enum Mode {
        LINEAR, CUBIC_BEZIER
    }

    private final List<Entry> values;
    private Mode mode = Mode.LINEAR;
    private int color = 0xFF8CEAFF;
    /**
     * Defaults to 1 dp, where MPAndroidChart's line sets default to 2.5 dp.
     */
    private float lineWidthDp = 1f;
    private boolean drawFilled = false;
    private int fillColor = 0xFF8CEAFF;
    private int fillAlpha = 85;
    private int circleColor = 0xFF8CEAFF;
    private int circleHoleColor = 0xFFFFFFFF;
    private int valueTextColor = 0xFF000000;
    private float valueTextSizeDp = 17f;
    private IValueFormatter valueFormatter;

    /** The label names the set in a legend, which the chart does not draw. */
    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /** The line colour. */
    public void setColor(int color) {
        this.color = color;
    }

    /** In dp. */
    public void setLineWidth(float width) {
        this.lineWidthDp = width;
    }

    /** Fills the area under the line. */
    public void setDrawFilled(boolean filled) {
        this.drawFilled = filled;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }

    /** 0..255 */
    public void setFillAlpha(int alpha) {
        this.fillAlpha = alpha;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    public void setCircleColorHole(int color) {
        this.circleHoleColor = color;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    /** In dp. */
    public void setValueTextSize(float size) {
        this.valueTextSizeDp = size;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public List<Entry> getValues() {
        return values;
    }

    public Mode getMode() {
        return mode;
    }

    public int getColor() {
        return color;
    }

    public float getLineWidth() {
        return lineWidthDp;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getFillAlpha() {
        return fillAlpha;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public int getCircleHoleColor() {
        return circleHoleColor;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public float getValueTextSize() {
        return valueTextSizeDp;
    }

    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
