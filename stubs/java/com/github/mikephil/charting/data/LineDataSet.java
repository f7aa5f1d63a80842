// Stand-in for MPAndroidChart 3.0.x (not served): a list of entries with its line style; short names as the app calls them.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

public class LineDataSet {

    public enum Mode {
        LINEAR, CUBIC_BEZIER
    }

    private final List<Entry> values;
    private Mode mode = Mode.LINEAR;
    private int color = 0xFF8CEAFF;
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

    /** setMode */
    public void a(Mode mode) {
        this.mode = mode;
    }

    /** setColor: the line colour */
    public void b(int color) {
        this.color = color;
    }

    /** setLineWidth, in dp */
    public void c(float width) {
        this.lineWidthDp = width;
    }

    /** setDrawFilled: fills the area under the line */
    public void a(boolean filled) {
        this.drawFilled = filled;
    }

    /** setFillColor */
    public void i(int color) {
        this.fillColor = color;
    }

    /** setFillAlpha, 0..255 */
    public void j(int alpha) {
        this.fillAlpha = alpha;
    }

    /** setCircleColor */
    public void g(int color) {
        this.circleColor = color;
    }

    /** setCircleColorHole */
    public void h(int color) {
        this.circleHoleColor = color;
    }

    /** setValueTextColor */
    public void c(int color) {
        this.valueTextColor = color;
    }

    /** setValueTextSize, in dp */
    public void a(float size) {
        this.valueTextSizeDp = size;
    }

    /** setValueFormatter */
    public void a(IValueFormatter formatter) {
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
