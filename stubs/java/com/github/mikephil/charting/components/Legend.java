// Stand-in for MPAndroidChart 3.0.x (not served): the legend settings (only the enabled switch is used).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
