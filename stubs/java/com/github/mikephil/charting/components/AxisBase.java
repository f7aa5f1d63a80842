// Stand-in for MPAndroidChart 3.0.x (not served): settings shared by both axes (grid, axis line and label switches and colours).
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {

    protected boolean drawGridLines = true;
    protected boolean drawAxisLine = true;
    protected boolean drawLabels = true;
    protected boolean granularityEnabled = false;
    protected int gridColor = 0xFF888888;
    protected int axisLineColor = 0xFF888888;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    /** Labels only at whole steps. */
    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setAxisLineColor(int color) {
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
