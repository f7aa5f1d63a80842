// Stand-in for MPAndroidChart 3.0.x (not served): common settings of a chart part (enabled flag, text colour and size, offset); short names as the app calls them.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    protected boolean enabled = true;
    protected int textColor = 0xFF000000;
    protected float textSizeDp = 10f;
    protected float yOffsetDp = 5f;

    /** setEnabled */
    public void e(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** setTextColor */
    public void d(int color) {
        this.textColor = color;
    }

    /** setTextSize, in dp */
    public void d(float size) {
        this.textSizeDp = size;
    }

    /** setYOffset, in dp: the gap between a part and its labels */
    public void c(float offset) {
        this.yOffsetDp = offset;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSizeDp;
    }

    public float getYOffset() {
        return yOffsetDp;
    }
}
