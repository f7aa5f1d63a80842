// Stand-in for MPAndroidChart 3.0.x (not served): settings shared by both axes (grid, axis line and label switches and colours); short names as the app calls them.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {

    protected boolean drawGridLines = true;
    protected boolean drawAxisLine = true;
    protected boolean drawLabels = true;
    protected boolean granularityEnabled = false;
    protected int gridColor = 0xFF888888;
    protected int axisLineColor = 0xFF888888;

    /** setDrawGridLines */
    public void a(boolean enabled) {
        drawGridLines = enabled;
    }

    /** setDrawAxisLine */
    public void b(boolean enabled) {
        drawAxisLine = enabled;
    }

    /** setGranularityEnabled: labels only at whole steps */
    public void c(boolean enabled) {
        granularityEnabled = enabled;
    }

    /** setDrawLabels */
    public void d(boolean enabled) {
        drawLabels = enabled;
    }

    /** setGridColor */
    public void a(int color) {
        gridColor = color;
    }

    /** setAxisLineColor */
    public void b(int color) {
        axisLineColor = color;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public int getGridColor() {
        return gridColor;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }
}
