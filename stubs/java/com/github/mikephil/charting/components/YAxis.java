// Stand-in for MPAndroidChart 3.0.x (not served): the vertical axis settings (left or right).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
