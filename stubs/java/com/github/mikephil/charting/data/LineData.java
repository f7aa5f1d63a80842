// Stand-in for MPAndroidChart 3.0.x (not served): the data sets a line chart draws; short names as the app calls them.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineData {

    private final List<LineDataSet> dataSets = new ArrayList<>();

    public LineData() {
    }

    /** addDataSet */
    public void a(LineDataSet dataSet) {
        dataSets.add(dataSet);
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }
}
