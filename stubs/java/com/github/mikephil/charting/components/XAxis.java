// Stand-in for MPAndroidChart 3.0.x (not served): the horizontal axis settings; short names as the app calls them.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition position = XAxisPosition.BOTTOM;
    private boolean avoidFirstLastClipping = false;

    /** setPosition */
    public void a(XAxisPosition position) {
        this.position = position;
    }

    /** setAvoidFirstLastClipping: keeps the first and last label inside the view */
    public void f(boolean enabled) {
        avoidFirstLastClipping = enabled;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return avoidFirstLastClipping;
    }
}
