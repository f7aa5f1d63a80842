// Stand-in for MPAndroidChart 3.0.x (not served): the horizontal axis settings; short names as the app calls them.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private boolean avoidFirstLastClipping = false;

    /** setPosition: the labels are drawn at the bottom, the only position there is */
    public void a(XAxisPosition position) {
    }

    /** setAvoidFirstLastClipping: keeps the first and last label inside the view */
    public void f(boolean enabled) {
        avoidFirstLastClipping = enabled;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return avoidFirstLastClipping;
    }
}
