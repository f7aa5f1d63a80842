// Stand-in for MPAndroidChart 3.0.x (not served): common settings of a chart part (enabled flag, text colour and size, offset).
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    protected boolean enabled = true;
    protected int textColor = 0xFF000000;
    protected float textSizeDp = 10f;
    protected float yOffsetDp = 5f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    /** In dp. */
    public void setTextSize(float size) {
        this.textSizeDp = size;
    }

    /** In dp: the gap between a part and its labels. */
    public void setYOffset(float offset) {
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
