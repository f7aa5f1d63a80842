// Stand-in for MPAndroidChart 3.0.x (not served): the horizontal axis settings.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    /**
     * Only BOTTOM exists here, while MPAndroidChart's XAxis defaults to TOP.
     */
    public enum XAxisPosition {
        BOTTOM
    }

    private boolean avoidFirstLastClipping = false;

    /** The labels are drawn at the bottom, the only position there is. */
    public void setPosition(XAxisPosition position) {
    }

    /** Keeps the first and last label inside the view. */
    public void setAvoidFirstLastClipping(boolean enabled) {
        avoidFirstLastClipping = enabled;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return avoidFirstLastClipping;
    }
}
