/*
 * Chart value formatter that returns an empty string for every entry, whatever its value or data
 * set index. This hides the value labels on the chart's data points.
 */
package com.book.search.goodsearchbook.activity;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

class ReadExperienceValueFormatter implements IValueFormatter {
    final ActivityReadExpericence activity;

    ReadExperienceValueFormatter(ActivityReadExpericence experience) {
        activity = experience;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return "";
    }
}
